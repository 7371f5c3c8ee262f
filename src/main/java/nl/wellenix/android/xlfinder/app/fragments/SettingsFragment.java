/*
 * Shows the settings screen by finding the user's property sheet document and handing it to an
 * XlDocumentFragment placed in the activity's container. It looks up the sheet's folder document
 * id on XlFolderDocumentManager. If no id is stored, it runs a chain of asynchronous queries:
 * folders first, then the documents of the first folder, then it picks the document whose code and
 * type are both "UserPropertySheet". XlDocumentObjectManager then fetches the sheet object. Its
 * callback builds the argument bundle and swaps the document fragment in. The hide and show state
 * of this fragment is passed on to that document fragment.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

public class SettingsFragment extends Fragment {

    /**
     * Holds the document fragment once the sheet has been fetched; it is null until then, and
     * onHiddenChanged does nothing while it is null.
     */
    private nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment documentFragment;
    private XlFolderDocumentManager _folderDocumentManager;
    private XlDocumentObjectManager _documentObjectManager;

    private View _rootView;

    /**
     * The layout is inflated and the lookup started only while _rootView is null. If the view is
     * created again with _rootView already set, the back stack is popped instead and the earlier
     * view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.fragment_settings, container, false);

            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.settings);


            _folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());
            _documentObjectManager = new XlDocumentObjectManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

            // A stored id lets the sheet load at once and skips the folder and document queries.
            String folderDocumentId = _folderDocumentManager.getUserPropertySheetFolderDocumentId();

            if (!XlString.isNullOrEmpty(folderDocumentId)) {
                getUserPropertySheet(folderDocumentId);
            } else {
                // The listener drives the lookup chain: onQueryFoldersReady asks for the first
                // folder's documents, and onQueryDocumentsReady picks the sheet from them.
                _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
                    @Override
                    public void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> searchProperties) {
                        if (documents != null && documents.size() >= 1) {
                            for (XlFolderDocument document : documents) {
                                // Both the document code and the type code must equal
                                // "UserPropertySheet". Each match has its id stored on the
                                // manager, so a later visit takes the direct path, and is then
                                // opened.
                                if (document.getDocumentCode().equals("UserPropertySheet") && document.getDocumentTypeCode().equals("UserPropertySheet")) {
                                    _folderDocumentManager.setUserPropertySheetFolderDocumentId(document.getFolderDocumentId());
                                    getUserPropertySheet(document.getFolderDocumentId());
                                }
                            }
                        } else {
                            // Reached only when the documents list is null or empty. A non-empty
                            // list without a match ends without any message.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.settings_not_found), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> versions) {

                    }

                    @Override
                    public void onQueryFoldersReady(ArrayList<XlFolder> folders) {
                        // Only the first returned folder is searched. An empty folder list ends
                        // the lookup with nothing shown.
                        if (folders.size() > 0) {
                            _folderDocumentManager.queryDocuments(new ArrayList<>(Collections.singletonList(folders.get(0).getFolderId())), true);
                        }
                    }
                });
                // Starts the chain. The answer arrives in onQueryFoldersReady of the listener
                // registered above.
                _folderDocumentManager.queryFolders(new ArrayList<>(), (long) 999, false, false);
            }
        } else {
            getFragmentManager().popBackStack();
        }
        return _rootView;
    }

    /**
     * The document fragment is added to the activity's container on its own, so this fragment's
     * hidden state is copied onto it through the activity's fragment manager.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (documentFragment == null) {
            return;
        }

        if (hidden) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(documentFragment).commit();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().show(documentFragment).commit();
        }
    }

    /**
     * Asks XlDocumentObjectManager for the sheet; the callback receives the object id, code and
     * object list. The folder document id is captured from the caller, so the bundle carries both
     * ids.
     */
    private void getUserPropertySheet(final String folderDocumentId) {

        _documentObjectManager.getUserPropertySheet((objectId, objectCode, documentObjectList, onError) -> {
            Bundle bundle = new Bundle();
            bundle.putString("FolderDocumentId", folderDocumentId);
            bundle.putString("FolderDocumentObjectId", objectId);
            bundle.putBoolean("DocumentSetWithoutAsking", true);
            bundle.putBoolean(XlDocumentFragment.KEY_IS_USER_PROPERTY_SHEET, true);

            // When the callback supplies an object list, it is packed into an XlDocumentObject
            // under "DocumentObject" together with the DisallowFolderDocumentObjectGet flag.
            // Otherwise only the ids and flags go into the bundle.
            if (documentObjectList != null) {
                bundle.putBoolean("DisallowFolderDocumentObjectGet", true);

                bundle.putSerializable("DocumentObject", new XlDocumentObject(objectCode, documentObjectList));
            }

            documentFragment = new XlDocumentFragment();
            documentFragment.setArguments(bundle);
            // Replaces whatever is in R.id.container with a fade and does not add to the back
            // stack.
            getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, documentFragment).commit();

        });
    }
}
