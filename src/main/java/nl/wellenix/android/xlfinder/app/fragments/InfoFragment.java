/*
 * Shows one document in a fragment, chosen by document code and folder id from the arguments, with
 * a location message overriding both and "About" as the default code. onCreateView builds a fresh
 * document manager and UI manager. If the manager already returns the document, it lays it out at
 * once. Otherwise it shows a load screen, registers this fragment as load listener and asks for
 * the document; loadDocumentsReady then hides the screen and lays it out. The action bar title
 * starts as the app name and becomes the document name once shown. The host activity must
 * implement the nested listener interface, which onAttach checks.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

/**
 * Fragment containing the content of a document.
 */
@Deprecated
public class InfoFragment extends Fragment implements onXlDocumentManagerUpdateListener {

    /**
     * Contract the hosting activity must fulfil; onAttach throws if the activity does not
     * implement it.
     */
    public interface OnFragmentInteractionListener {
        void onSetActivityTitle(String name);
    }

    /**
     * Holds the activity from onAttach until onDetach clears it.
     */
    private OnFragmentInteractionListener _listener;
    /**
     * Recreated on every onCreateView, so each view gets its own manager and its own listener
     * registration.
     */
    private XlDocumentManager _documentManager;
    private XlDocumentUIManager _documentUIManager;

    private LinearLayout _infoRoot;
    /**
     * Empty defaults; onCreate turns an empty code into "About", while an empty folder id is
     * passed on unchanged.
     */
    private String _documentCode = "";
    private String _folderId = "";
    /**
     * When non-null, its document code and folder id take precedence over _documentCode and
     * _folderId in every lookup and layout call below.
     */
    private XlLocationMessage _locationMessage;
    /**
     * Overlay made visible only while a load is pending; hidden on completion or on any exception
     * in onCreateView.
     */
    private RelativeLayout _loadScreen;
    /**
     * Constructor
     */
    public InfoFragment()
    {
        // A null message leaves the choice of document to the "DocumentCode" and "FolderId"
        // arguments.
        _locationMessage = null;
    }

    public InfoFragment(XlLocationMessage locationMessage)
    {
        _locationMessage = locationMessage;

        // The message is also stored in the arguments so onCreate can restore it when the fragment
        // is recreated through the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putSerializable("LocationMessage", locationMessage);
        setArguments(arguments);
    }

    /**
     * Read the document code and folder id of the document to show from the arguments.
     * Falls back to the "About" document when no document code is given.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if(bundle!=null)
        {
            // Each key is read only if present, so a missing key keeps the empty default.
            if(bundle.containsKey("DocumentCode"))
                _documentCode = bundle.getString("DocumentCode");

            if(bundle.containsKey("FolderId"))
                _folderId = bundle.getString("FolderId");

            if(bundle.containsKey("LocationMessage"))
                _locationMessage = (XlLocationMessage) bundle.getSerializable("LocationMessage");
        }
        // Example: arguments with only "FolderId" set to "x" give document code "About" in folder
        // "x".
        if (_documentCode.isEmpty())
            _documentCode = "About";
    }

    /**
     * Load the content of the fragment.
     * @param inflater The layout inflater that can
     *                 be used to inflate the fragment's layout.
     * @param container ViewGroup containing the container that will hold the inflated layout of
     *                  the fragment (if applicable)
     * @param savedInstanceState Bundle containing configuration data that might be used to
     *                           restore the fragment.
     * @returns View containing the content of the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Built from the app-wide map library service and organisation code.
        _documentManager = new XlDocumentManager(
                XlFinderApp.getMapLibraryManager().getMapLibraryService(),
                XlFinderApp.getOrganisationCode());
        // Given the application context rather than the activity.
        _documentUIManager = new XlDocumentUIManager(
                _documentManager,
                getActivity().getApplicationContext());

        ((AppCompatActivity)getActivity()).
                getSupportActionBar().
                setTitle(getResources().getString(R.string.app_name));
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View returnView =  inflater.inflate(R.layout.fragment_info, container, false);
        _infoRoot = (LinearLayout)returnView.findViewById(R.id.info_root);
        _loadScreen = (RelativeLayout)returnView.findViewById((R.id.load_screen));
        try{
            // If the document is known to the document
            // manager then display it immediately.
            ArrayList<XlDocumentUIManager.insertProperty> insertProperties =
                    new ArrayList<XlDocumentUIManager.insertProperty>();
            // getPackageInfo can throw when the package is not found; the catch below then hides
            // the load screen and returns the view with no document.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // The version name is inserted only on this immediate path; the deferred path in
            // loadDocumentsReady passes null insert properties.
            insertProperties.add(
                    _documentUIManager.new insertProperty("VersionNumber",pInfo.versionName));
            // Re-applies the organisation code only when it is non-empty, so an empty code never
            // overwrites the one given at construction.
            if (!XlFinderApp.getOrganisationCode().isEmpty())
                _documentManager.setOrganisationCode(
                        XlFinderApp.getOrganisationCode());

            XlDocument document = null;
            if(_locationMessage!=null)
                document = _documentManager.getDocument(_locationMessage.getDocumentCode(), _locationMessage.getFolderId());
            else
                document = _documentManager.getDocument(_documentCode, _folderId);

            if (document != null){
                // The document is known to the document manager.
                // Display it immediately.
                ((AppCompatActivity)getActivity()).
                        getSupportActionBar().
                        setTitle(document.getDocumentName());
                // Both branches are identical except for where the document code and folder id
                // come from.
                if(_locationMessage!=null)
                    _documentUIManager.createDocumentLayout(
                            _infoRoot,
                            getActivity(),
                            _locationMessage.getDocumentCode(),
                            _locationMessage.getFolderId(),
                            16,
                            insertProperties);
                else
                    _documentUIManager.createDocumentLayout(
                            _infoRoot,
                            getActivity(),
                            _documentCode,
                            _folderId,
                            16,
                            insertProperties);
            }
            else {
                // The document is unknown, so load it.
                _loadScreen.setVisibility(RelativeLayout.VISIBLE);
                // Always holds exactly one code, the document this fragment shows.
                ArrayList<String> documentCodes = new ArrayList<String>();
                // Registered before LoadDocuments so the completion callback reaches this
                // fragment.
                _documentManager.registerLoadDocumentsListener(this);
                // Load all documents to display the message contents for.
                if(_locationMessage!=null) {
                    documentCodes.add(_locationMessage.getDocumentCode());
                    _documentManager.LoadDocuments(documentCodes, _locationMessage.getFolderId());
                }
                else {
                    documentCodes.add(_documentCode);
                    _documentManager.LoadDocuments(documentCodes, _folderId);
                }
            }
        }
        catch(Exception e){
            // Hides the overlay so a failed setup leaves a usable, though empty, view.
            e.printStackTrace();
            _loadScreen.setVisibility(RelativeLayout.GONE);
        }

        return returnView;
    }

    /**
     * Clear the document views in the fragment
     */
    public void onDestroyView(){
        // Uses the app-wide UI manager rather than _documentUIManager to release the web views
        // under _infoRoot, and does so before the view is torn down.
        XlFinderApp.getDocumentUIManager(getActivity().getApplicationContext()).killDocumentWebviews(_infoRoot);
        super.onDestroyView();
    }

    /**
     * Hides the load screen whatever the result; errorDocumentCodes is ignored. If the document is
     * still unknown, first is null and reading its name throws, which the catch prints after the
     * layout call has already run, leaving the app name as title.
     */
    @Override
    public void loadDocumentsReady(boolean result, View caller, ArrayList<String> errorDocumentCodes) {
        _loadScreen.setVisibility(RelativeLayout.GONE);
        try {
            // When all documents to show are loaded, retrieve the documentCode related
            // to the current fragment and display that document.
            XlDocument first;
            if(_locationMessage != null) {
                first = _documentManager.getDocument(_locationMessage.getDocumentCode(), _locationMessage.getFolderId());
                _documentUIManager.createDocumentLayout(
                        _infoRoot,
                        getActivity(),
                        _locationMessage.getDocumentCode(),
                        _locationMessage.getFolderId(),
                        16,
                        null);
            }
            else {
                first = _documentManager.getDocument(_documentCode, _folderId);
                _documentUIManager.createDocumentLayout(
                        _infoRoot,
                        getActivity(),
                        _documentCode,
                        _folderId,
                        16,
                        null);
            }

            ((AppCompatActivity)getActivity()).
                    getSupportActionBar().
                    setTitle(first.getDocumentName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not needed here; only document loading is observed.
     */
    @Override
    public void queryDocumentTypesReady(boolean result) {
        //Irrelevant for the InfoFragment
    }

    @Override
    public void queryDocumentsReady(boolean result) {
        //Irrelevant for the InfoFragment
    }

    @Override
    public void updateDocumentsReady(boolean result) {
        //Irrelevant for the InfoFragment
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Re-throws the failed cast with a message naming the activity, so the missing
            // interface is obvious.
            _listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so it is not held after detach.
        _listener = null;
    }

    /**
     * Overload carrying a web view and view holder to update; ignored here.
     */
    @Override
    public void loadDocumentsReady(boolean result, View webViewToUpdate, RecyclerView.ViewHolder viewHolderToUpdate, ArrayList<String> documentCodesToLoad) {
        //Irrelevant for the InfoFragment
    }
}
