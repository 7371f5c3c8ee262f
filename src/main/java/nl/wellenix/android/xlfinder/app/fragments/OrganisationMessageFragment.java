/*
 * Displays one document, chosen by a document code and a folder id, by having the app's document
 * UI manager build its layout into the info_root container. Both values travel in the fragment's
 * arguments bundle, which onCreateView reads back, so they are still there when the system
 * re-creates the fragment through the no-argument constructor. onDestroyView has the same manager
 * tear down the web views it placed under that container.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

@Deprecated
public class OrganisationMessageFragment extends Fragment {
    private String _documentCode;
    private String _folderId;
    private LinearLayout _infoRoot;
    public OrganisationMessageFragment() {
    }

    public OrganisationMessageFragment(String documentCode, String folderId) {
        _documentCode = documentCode;
        _folderId = folderId;

        // Values that exist only in fields are lost when the system re-creates the fragment; the
        // arguments bundle is kept and restored.
        Bundle arguments = new Bundle();
        arguments.putString("DocumentCode", documentCode);
        arguments.putString("FolderId", folderId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        XlFinderApp.getDocumentUIManager(getActivity().getApplicationContext());

        rootView = inflater.inflate(R.layout.fragment_organisation_message, container, false);

        _infoRoot = (LinearLayout) rootView.findViewById(R.id.info_root);
        // Read from the arguments, not from the fields. After the no-argument constructor with no
        // arguments set, getArguments() returns null and this line throws.
        _documentCode = getArguments().getString("DocumentCode");
        _folderId = getArguments().getString("FolderId");

        try {
            // Any exception while building the layout is only printed, so info_root stays as it
            // was inflated.
            XlFinderApp.getDocumentUIManager(getActivity().getApplicationContext())
                    .createDocumentLayout(_infoRoot, getActivity(), _documentCode, _folderId, 16, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView(), while _infoRoot still holds the views the manager
        // added.
        XlFinderApp.getDocumentUIManager(getActivity().getApplicationContext()).killDocumentWebviews(_infoRoot);
        super.onDestroyView();
    }
}
