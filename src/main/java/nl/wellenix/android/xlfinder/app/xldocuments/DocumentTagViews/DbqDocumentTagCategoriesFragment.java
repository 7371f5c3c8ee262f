/*
 * Shows the tag categories for an optional document-type filter and lets the user pick one to edit
 * its tags. onCreateView reads the filter from the arguments, builds its own folder document
 * manager and takes that manager's current categories. onResume and pull-to-refresh then query
 * again, and the callback either shows the error text or hands the result to didUpdateData, which
 * refills the list the adapter also holds, builds the adapter on the first data and updates the
 * empty text and spinner. Tapping a category pushes a DbqDocumentTagsFragment with that category's
 * tags onto the back stack. The clear button deselects all tags of the filter, and the submit
 * button leaves this screen.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentTagCategory;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

public class DbqDocumentTagCategoriesFragment extends Fragment
{
    /**
     * Argument keys; each is optional, and when one is absent the matching field stays null or
     * false.
     */
    public static String KEY_FILTER_DOCUMENT_TYPE_CODE = "FilterDocumentTypeCode";
    public static String KEY_FILTER_DOCUMENT_TYPE_ID = "FilterDocumentTypeId";
    public static String KEY_INCLUDE_FILTER_ONLY_TAGS = "IncludeFilterOnlyTags";

    private View rootView;

    private ConstraintLayout rootConstraintLayout;

    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private DbqDocumentTagCategoriesAdapter swipeRefreshLayoutAdapter;
    private ArrayList<XlDocumentTagCategory> swipeRefreshLayoutData;
    private TextView swipeRefreshLayoutEmptyTextView;

    private Button clearFiltersButton;
    private Button submitFiltersButton;

    private ImageView backgroundImageView;

    private XlFolderDocumentManager folderDocumentManager;
    /**
     * Set true once categories are on hand, either from the manager's current list in onCreateView
     * or on any query callback, error included.
     */
    private boolean hasLoaded;
    private String filterDocumentTypeCode, filterDocumentTypeId;
    private boolean includeFilterOnlyTags;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_document_tag_categories,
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

        // The filter values are read before the manager calls below, which take them as
        // parameters.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            if (bundle.containsKey(KEY_FILTER_DOCUMENT_TYPE_CODE))
            {
                this.filterDocumentTypeCode = bundle.getString(KEY_FILTER_DOCUMENT_TYPE_CODE);
            }

            if (bundle.containsKey(KEY_FILTER_DOCUMENT_TYPE_ID))
            {
                this.filterDocumentTypeId = bundle.getString(KEY_FILTER_DOCUMENT_TYPE_ID);
            }

            if (bundle.containsKey(KEY_INCLUDE_FILTER_ONLY_TAGS))
            {
                this.includeFilterOnlyTags = bundle.getBoolean(KEY_INCLUDE_FILTER_ONLY_TAGS);
            }
        }

        folderDocumentManager = new XlFolderDocumentManager(
                XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(),
                getActivity());

        swipeRefreshLayoutAdapter = null;
        // Taken synchronously from the manager before any query runs; this list object is the one
        // didUpdateData refills and the adapter shares.
        swipeRefreshLayoutData = folderDocumentManager
                .getDocumentTagCategories(filterDocumentTypeCode, filterDocumentTypeId);

        if (swipeRefreshLayoutData.size() > 0)
        {
            hasLoaded = true;
        }

        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.document_tags_title);

        clearFiltersButton.setOnClickListener(view ->
        {
            // Deselects all tags for the current filter, and the callback redraws the rows so
            // their selected-tag text and name layout update. The adapter is null until the first
            // data arrives, and then there are no rows to redraw.
            folderDocumentManager.deselectAllDocumentTags(
                    filterDocumentTypeCode,
                    filterDocumentTypeId,
                    () ->
                    {
                        if (swipeRefreshLayoutAdapter != null)
                        {
                            swipeRefreshLayoutAdapter.notifyDataSetChanged();
                        }
                    });
        });

        // Pops a single back stack entry immediately, leaving this screen.
        submitFiltersButton.setOnClickListener(view ->
        {
            ((MainActivity) getActivity()).getSupportFragmentManager().popBackStackImmediate();
        });

        swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);

        // A pull gesture runs the same query as onResume.
        swipeRefreshLayout.setOnRefreshListener(() ->
        {
            loadData();
        });

        // The adapter is still null here; it is only built in didUpdateData once data arrives.
        swipeRefreshLayoutRecyclerView.setAdapter(swipeRefreshLayoutAdapter);

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Set on every resume, before the query that rebinds the rows.
        swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Reloading on each resume rebinds every row, which reads the selected tags from the
        // manager again.
        loadData();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        // Removes the items the hosting activity put in the options menu while this screen shows;
        // setHasOptionsMenu in onCreateView makes this callback run.
        menu.clear();
    }

    private void loadData()
    {
        // A pull gesture has already turned the spinner on, so it is switched on here only for
        // loads started by onResume.
        if (!swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(true);
        }

        // The callback reports either data or an exception. On an error the rows already shown
        // stay, and the error text appears in the empty view.
        folderDocumentManager.queryDocumentTagCategories(
                filterDocumentTypeCode, filterDocumentTypeId, includeFilterOnlyTags,
                (queriedData, exception) ->
                {
                    hasLoaded = true;

                    if (exception != null)
                    {
                        swipeRefreshLayoutEmptyTextView.setText(exception.getExceptionText());
                        swipeRefreshLayoutEmptyTextView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    else
                    {
                        didUpdateData(queriedData);
                    }
                });
    }

    /**
     * Copies the new categories into the existing list instead of replacing it, because the
     * adapter holds that same list; a new list object would leave the adapter showing the old
     * rows. The list is created only if it was never set.
     */
    private void didUpdateData(ArrayList<XlDocumentTagCategory> data)
    {
        if (swipeRefreshLayoutData == null)
        {
            swipeRefreshLayoutData = new ArrayList<>();
        }

        swipeRefreshLayoutData.clear();
        swipeRefreshLayoutData.addAll(data);

        // The adapter is created once per view and wired to the RecyclerView here; later calls
        // only change the data and notify.
        if (swipeRefreshLayoutAdapter == null)
        {
            // Each tapped category opens the tags screen and passes that category's tags as a
            // Serializable list; adding the transaction to the back stack lets back return here.
            swipeRefreshLayoutAdapter = new DbqDocumentTagCategoriesAdapter(
                    getActivity(),
                    folderDocumentManager,
                    swipeRefreshLayoutData,
                    selectedDocumentTagCategory ->
                    {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(DbqDocumentTagsFragment.KEY_DOCUMENT_TAGS,
                                selectedDocumentTagCategory.getDocumentTags());
                        DbqDocumentTagsFragment documentTagsFragment
                                = new DbqDocumentTagsFragment();
                        documentTagsFragment.setArguments(bundle);

                        getFragmentManager().beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .replace(R.id.container, documentTagsFragment)
                                .addToBackStack("stack").commit();
                    });

            swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            swipeRefreshLayoutRecyclerView.setAdapter(swipeRefreshLayoutAdapter);
        }

        swipeRefreshLayoutAdapter.notifyDataSetChanged();

        // The empty text is reset after every successful load, which also replaces an error text
        // from an earlier failed query; it shows only when the list is empty.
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
