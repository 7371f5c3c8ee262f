/*
 * Finds and renders a "Tour" document in the device's language, and ends onboarding when it is
 * closed. onCreateView builds the document and folder managers, then starts a chain of callbacks.
 * The root folder query leads to a query for that folder's documents, then a language-based choice
 * of tour, then showDocument. A cached document is rendered at once and its version is then
 * checked against the server list, triggering a reload on mismatch. An uncached one is loaded, and
 * loadDocumentsReady renders it. Closing the document records that the tour was shown and restarts
 * MainActivity.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

public abstract class TourFragmentBase extends Fragment implements onXlDocumentManagerUpdateListener, XlDocumentUIManager.DocumentActionsListener {

    private XlFolderDocumentManager _folderDocumentManager;
    /**
     * Id of the root folder, set in getFolderId's callback. It stays empty until then, and
     * queryFolderDocuments reads it.
     */
    protected String _FolderId = "";
    protected LinearLayout _documentRoot;
    protected XlDocumentUIManager _documentUIManager;
    protected XlDocumentManager _documentManager;
    protected Activity _activity;
    protected Toolbar _toolbar;
    /**
     * Read from the "OnBoarding" argument and passed to the rendered document as an insert
     * property. It is false when there are no arguments or the key is missing.
     */
    protected Boolean _onBoarding = false;
    private View _viewRoot;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle incomingBundle = getArguments();
        if (incomingBundle != null) {
            _onBoarding = incomingBundle.containsKey("OnBoarding") && incomingBundle.getBoolean("OnBoarding");
        }

    }

    /**
     * The managers are built before getFolderId runs, because its callbacks use them. _activity is
     * also kept here for the later callbacks that render and finish.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        _viewRoot = inflater.inflate(R.layout.activity_tour, container, false);

        _documentRoot = _viewRoot.findViewById(R.id.document_root);

        _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        // Makes this fragment receive loadDocumentsReady once a LoadDocuments call finishes.
        _documentManager.registerLoadDocumentsListener(this);

        _documentUIManager = new XlDocumentUIManager(_documentManager, getActivity().getApplicationContext());
        // Sends document actions, including onDocumentClosed, back to this fragment.
        _documentUIManager.setDocumentActionsListener(this);

        _folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());
        _activity = getActivity();
        getFolderId();
        return _viewRoot;
    }

    /**
     * Queries folders and goes on only when the first result has type code "Root". Any other
     * result, or an empty list, stops the tour from loading.
     */
    private void getFolderId() {
        _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
            @Override
            public void onQueryFoldersReady(ArrayList<XlFolder> folders) {
                if (folders.size() > 0 && folders.get(0).getFolderTypeCode().equals("Root")) {
                    _FolderId = folders.get(0).getFolderId();
                    queryFolderDocuments();
                }
            }

            @Override
            public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> versions) {

            }

            @Override
            public void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> searchProperties) {

            }
        });
        _folderDocumentManager.queryFolders(new ArrayList<>(), (long) 2, false, false);
    }

    /**
     * Registers a listener for document results, then asks for the documents of the root folder
     * stored in _FolderId.
     */
    private void queryFolderDocuments() {
        _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
            @Override
            public void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> searchProperties) {
                findDocumentToShow(documents);
            }

            @Override
            public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> versions) {

            }

            @Override
            public void onQueryFoldersReady(ArrayList<XlFolder> folders) {

            }
        });

        // The query takes a list of folder ids, so the single root id is wrapped in one.
        ArrayList<String> folderIds = new ArrayList<>();
        folderIds.add(_FolderId);
        _folderDocumentManager.queryDocuments(folderIds, false);
    }

    /**
     * Considers only documents with type code "Tour". It picks the last one whose language matches
     * the device language, or the first Tour if none match. Example: tours [English, Dutch,
     * German] on a device set to "nl" give English as the fallback, then Dutch as a match, and
     * German doesn't match, so Dutch is shown. On a "ja" device English is shown. An empty device
     * language matches every tour, so the last one wins.
     */
    protected void findDocumentToShow(final ArrayList<XlFolderDocument> documents) {
        XlFolderDocument toShow = null;
        for (final XlFolderDocument document : documents) {
            if (document.getDocumentTypeCode().equals("Tour")) {
                if ((Locale.getDefault().getLanguage().isEmpty()) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("nl").getLanguage()) && (document.getDocumentLanguage().equals(DocumentLanguage.DUTCH) ||
                        document.getDocumentLanguage().equals(DocumentLanguage.DUTCHBELGIAN))) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()) && (document.getDocumentLanguage().equals(DocumentLanguage.ENGLISH) ||
                        document.getDocumentLanguage().equals(DocumentLanguage.ENGLISHGB) ||
                        document.getDocumentLanguage().equals(DocumentLanguage.ENGLISHUSA))) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("pt").getLanguage()) && (document.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESE) ||
                        document.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESEBRAZILIAN))) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.FRENCH)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("de").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.GERMAN)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("it").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.ITALIAN)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("ru").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.RUSSIAN)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("es").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.SPANISH)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("pl").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.POLISH)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("bg").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.BULGARIAN)) ||
                        (Locale.getDefault().getLanguage().equals(new Locale("ro").getLanguage()) && document.getDocumentLanguage().equals(DocumentLanguage.ROMANIAN))) {
                    toShow = document;
                }
                // Makes the first Tour document the fallback; a later matching document overwrites
                // it.
                if (toShow == null) {
                    toShow = document;
                }
            }
        }
        // No Tour document means nothing is shown.
        if (toShow != null) {
            showDocument(toShow);
        }
    }

    /**
     * Runs whatever the value of canClose. It stores "TourShowed" under "XLW-OnBoarding", then
     * replaces the host activity with MainActivity.
     */
    @Override
    public void onDocumentClosed(boolean canClose) {
        SharedPreferences onBoardingSharedPreferences = _activity.getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is saved before the activity is finished.
        onBoardingSharedPreferences.edit().putBoolean("TourShowed", true).commit();
        Intent intent = new Intent(_activity, MainActivity.class);
        _activity.finish();
        startActivity(intent);
    }


    /**
     * Uses the document manager's copy when there is one. With no copy, it loads the document and
     * leaves rendering to loadDocumentsReady. Any exception is printed and otherwise ignored.
     */
    public void showDocument(final XlFolderDocument document) {
        final XlDocument finalDocument = _documentManager.getDocument(document.getFolderDocumentId());
        try {
            if (finalDocument == null) {
                loadDocument(document.getFolderDocumentId());
            } else {
                ArrayList<XlDocumentUIManager.insertProperty> insertProperties = new ArrayList<>();
                // Both properties are passed to the layout; "OnBoarding" carries the argument flag
                // as "true" or "false".
                insertProperties.add(_documentUIManager.new insertProperty("OS", "Android"));
                insertProperties.add(_documentUIManager.new insertProperty("OnBoarding", _onBoarding.toString()));
                _documentUIManager.createDocumentLayout(_documentRoot, _activity, finalDocument.getFolderDocumentId(), "", Gravity.CENTER_VERTICAL, insertProperties, true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(finalDocument.getDocumentName());

                // After rendering the cached copy, the version list is fetched. Every version
                // whose number differs from the cached one starts a reload, which redraws the
                // document through loadDocumentsReady.
                _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
                    @Override
                    public void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> searchProperties) {

                    }

                    @Override
                    public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> versions) {
                        for (XlFolderDocumentVersion version : versions) {
                            if (finalDocument.getDocumentVersionNumber() != version.getDocumentVersionNumber()) {
                                loadDocument(finalDocument.getFolderDocumentId());
                            }
                        }

                    }

                    @Override
                    public void onQueryFoldersReady(ArrayList<XlFolder> folders) {

                    }
                });
                ArrayList<String> folderDocumentIds = new ArrayList<>();
                folderDocumentIds.add(document.getFolderDocumentId());
                _folderDocumentManager.queryFolderDocumentVersions(folderDocumentIds);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a single document through XlDocumentManager. The result comes back in
     * loadDocumentsReady because this fragment registered itself in onCreateView.
     */
    private void loadDocument(String folderDocumentId) {
        ArrayList<String> documentIds = new ArrayList<>();
        documentIds.add(folderDocumentId);
        _documentManager.LoadDocuments(documentIds, "", null, false, true);
    }

    /**
     * Required by the listener interfaces; this class takes no action on it.
     */
    @Override
    public void queryDocumentTypesReady(boolean finished) {

    }

    @Override
    public void updateDocumentsReady(boolean finished) {

    }

    @Override
    public void onUserRegistered(boolean finished, String UserCode) {

    }

    @Override
    public void onDocumentConfigChanged() {

    }

    /**
     * Renders only the first loaded id, setting the title from the loaded document. Only the "OS"
     * property is inserted here, unlike in showDocument. Errors are printed and ignored.
     */
    @Override
    public void loadDocumentsReady(boolean finished, View rootView, ArrayList<String> loadedDocumentIds) {
        try {
            if (loadedDocumentIds.size() > 0) {
                // Clearing the root first makes a reload replace the layout drawn from the cached
                // copy rather than add to it.
                _documentRoot.removeAllViews();
                XlDocument document = _documentManager.getDocument(loadedDocumentIds.get(0));
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(document.getDocumentName());
                ArrayList<XlDocumentUIManager.insertProperty> insertProperties = new ArrayList<>();
                insertProperties.add(_documentUIManager.new insertProperty("OS", "Android"));
                _documentUIManager.createDocumentLayout(_documentRoot, _activity, loadedDocumentIds.get(0), "", Gravity.CENTER_VERTICAL, insertProperties, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDocumentsReady(boolean finished, View rootView, RecyclerView.ViewHolder holder, ArrayList<String> loadedDocumentIds) {

    }

    @Override
    public void setViewVisibility(int visibility) {

    }

    @Override
    public void queryDocumentsReady(boolean success) {

    }
}
