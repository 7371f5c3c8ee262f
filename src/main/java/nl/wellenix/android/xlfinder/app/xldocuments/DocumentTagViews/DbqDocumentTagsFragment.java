/*
 * Shows the tags of one category as switches so the user can select or deselect them. The tags
 * come only from the fragment's arguments, as the list the categories screen put there, and are
 * loaded once in onCreateView through didUpdateData. Pull-to-refresh is disabled, so nothing
 * reloads them. The adapter stores selections through this fragment's folder document manager, the
 * clear button deselects the tags shown, and the submit button leaves through the back stack.
 */
package nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

public class DbqDocumentTagsFragment extends Fragment
{
    public static String KEY_DOCUMENT_TAGS = "DocumentTags";

    private View rootView;

    private ConstraintLayout rootConstraintLayout;

    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private DbqDocumentTagsAdapter swipeRefreshLayoutAdapter;
    private ArrayList<XlDocumentTag> swipeRefreshLayoutData;
    private TextView swipeRefreshLayoutEmptyTextView;

    private Button clearFiltersButton;
    private Button submitFiltersButton;

    private ImageView backgroundImageView;

    private XlFolderDocumentManager folderDocumentManager;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_document_tags,
                container,
                false);
        rootConstraintLayout = rootView.findViewById(R.id.rootConstraintLayout);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayoutRecyclerView = rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        swipeRefreshLayoutEmptyTextView = rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);
        clearFiltersButton = rootView.findViewById(R.id.clearFiltersButton);
        submitFiltersButton = rootView.findViewById(R.id.submitFiltersButton);
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);

        if (DbqAppConfig.hasCustomBackgroundImage)
        {
            backgroundImageView.setVisibility(View.VISIBLE);
        }

        // Without the argument the list stays empty and the screen shows the empty text.
        ArrayList<XlDocumentTag> documentTags = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_DOCUMENT_TAGS))
        {
            documentTags = (ArrayList<XlDocumentTag>) bundle.getSerializable(KEY_DOCUMENT_TAGS);
        }

        folderDocumentManager = new XlFolderDocumentManager(
                XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(),
                getActivity());

        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.document_tags_title);

        clearFiltersButton.setOnClickListener(view ->
        {
            // Deselects exactly the tags listed on this screen, then redraws so each switch reads
            // the manager again. The adapter is not null here, because didUpdateData builds it in
            // onCreateView before any click can arrive.
            folderDocumentManager.deselectAllDocumentTags(
                    swipeRefreshLayoutData,
                    () ->
                    {
                        swipeRefreshLayoutAdapter.notifyDataSetChanged();
                    });
        });

        // Pops both this fragment and the categories fragment
        submitFiltersButton.setOnClickListener(view ->
        {
            ((MainActivity) getActivity()).getSupportFragmentManager().popBackStackImmediate();
            ((MainActivity) getActivity()).getSupportFragmentManager().popBackStackImmediate();
        });

        swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);

        // Disabled because there is no query to repeat; the arguments fix the tags.
        swipeRefreshLayout.setEnabled(false);

        // The adapter is still null at this point; didUpdateData below builds it and sets it on
        // the RecyclerView.
        swipeRefreshLayoutRecyclerView.setAdapter(swipeRefreshLayoutAdapter);

        didUpdateData(documentTags);

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Replaces, on every resume, the layout manager that didUpdateData set.
        swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        // Clears the activity's menu items while this screen shows.
        menu.clear();
    }

    /**
     * Refills the shared list in place, because the adapter keeps a reference to it, and creates
     * the adapter on the first call only. For example, three tags give three switches and hide the
     * empty text. With no tags, the empty text shows, using the same string as the categories
     * screen.
     */
    private void didUpdateData(ArrayList<XlDocumentTag> data)
    {
        if (swipeRefreshLayoutData == null)
        {
            swipeRefreshLayoutData = new ArrayList<>();
        }

        swipeRefreshLayoutData.clear();
        swipeRefreshLayoutData.addAll(data);

        if (swipeRefreshLayoutAdapter == null)
        {
            // The listener does nothing, because the adapter already stores each change in the
            // manager and this screen has no state of its own to update.
            swipeRefreshLayoutAdapter = new DbqDocumentTagsAdapter(
                    getActivity(),
                    folderDocumentManager,
                    swipeRefreshLayoutData,
                    (documentTag, isSelected) ->
                    {

                    });

            swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            swipeRefreshLayoutRecyclerView.setAdapter(swipeRefreshLayoutAdapter);
        }

        swipeRefreshLayoutAdapter.notifyDataSetChanged();

        swipeRefreshLayoutEmptyTextView.setText(R.string.document_tags_no_categories);
        swipeRefreshLayoutEmptyTextView.setVisibility(swipeRefreshLayoutData.size() > 0 ?
                View.GONE :
                View.VISIBLE);

        if (swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
