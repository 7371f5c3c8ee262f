/*
 * Shows one news entry in a fragment. A document entry is rendered into the info area and marked
 * read. A folder entry gets its header document rendered, and its subfiles are then queried
 * through the file manager, which answers in onQueryFilesReady. The item, folder id and
 * organisation code come back from the arguments in onCreateView, so the view exists before
 * onActivityCreated fills it. The manager listener is registered in onActivityCreated and removed
 * in onPause.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFile;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManager;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManagerUpdateListener;

@Deprecated
public class NewsItemFragment extends Fragment implements XlFileManagerUpdateListener {

    private XlFile _xlFile;
    private String _organisationCode;
    private XlFileManager _xlFileManager;
    private String _folderId;

    private View _rootView;
    private LayoutInflater _layoutInflater;
    private ViewGroup _viewGroup;

    public NewsItemFragment()
    {
    }

    /**
     * The item, folder id and organisation code are kept in the arguments too, so a fragment
     * recreated by the system with the empty constructor reads them back and makes its own manager.
     */
    public NewsItemFragment(XlFile newsItem, String folderId, XlFileManager xlFileManager, String organisationCode)
    {
        _xlFile = newsItem;
        _xlFileManager = xlFileManager;
        _folderId = folderId;
        _organisationCode = organisationCode;

        Bundle arguments = new Bundle();
        arguments.putSerializable("XlFile", newsItem);
        arguments.putString("FolderId", folderId);
        arguments.putString("OrganisationCode", organisationCode);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        _layoutInflater = layoutInflater;
        _viewGroup = viewGroup;

        _xlFile = (XlFile) getArguments().getSerializable("XlFile");
        _folderId = getArguments().getString("FolderId");
        _organisationCode = getArguments().getString("OrganisationCode");
        // A manager passed to the constructor is kept. A fragment rebuilt through the empty
        // constructor has none, so one is created for the organisation code read from the
        // arguments.
        if (_xlFileManager == null)
            _xlFileManager = new XlFileManager(XlFinderApp.getMapLibraryManager(), _organisationCode, getActivity().getApplicationContext());

        _rootView = layoutInflater.inflate(R.layout.fragment_news_item, viewGroup, false);

        return _rootView;
    }

    @Override
    public void onPause() {
        // Stops the manager from calling back into this fragment while it is paused.
        _xlFileManager.unregisterFileUpdateListener();

        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);

        LinearLayout infoRoot = (LinearLayout) _rootView.findViewById(R.id.info_root);

        // Only Document and Folder entries are handled. Any other file type leaves the layout as
        // inflated.
        if (_xlFile.getFileType().equals(XlFile.FileType.Document))
        {
            //if item is document open it in the newsitem header
            try {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(_xlFile.getFileName());

                // Renders the document named by the entry's file code and folder id into
                // info_root. Any failure is printed and the screen keeps whatever it shows.
                XlFinderApp.getDocumentUIManager(getActivity().getApplicationContext())
                        .createDocumentLayout(infoRoot, getActivity(), _xlFile.getFileCode(), _xlFile.getFolderId(),
                        16, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This call sits outside the try, so the document is marked read even when rendering
            // threw.
            _xlFileManager.markDocumentRead(_xlFile);
        }
        else if (_xlFile.getFileType().equals(XlFile.FileType.Folder))
        {
            //if item is folder query the subfiles of the folder (documentcode)

            if (!_xlFile.getFolderHeaderDocumentCode().isEmpty())
            {
                //fill xlnewsheader with folder's content

                infoRoot.removeAllViews();

                // A folder with a header document code has info_root cleared and replaced by that
                // document, rendered with an empty folder id. With no header code, the inflated
                // content stays.
                try {
                    XlFinderApp.getDocumentUIManager(getActivity().getApplicationContext())
                            .createDocumentLayout(infoRoot, getActivity(), _xlFile.getFolderHeaderDocumentCode(),
                            "", 16, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Registration comes before the query, so the answer reaches onQueryFilesReady on this
            // fragment.
            _xlFileManager.registerFileUpdateListener(this);
            _xlFileManager.QueryFiles(_xlFile.getFileCode());

        }
    }

    @Override
    public void onQueryFilesReady(ArrayList<XlFile> files, String queryId) {
        try {
            // Sorts the results into folders and documents. Entries of any other type are dropped.
            ArrayList<XlFile> folderItems = new ArrayList<XlFile>();
            ArrayList<XlFile> docItems = new ArrayList<XlFile>();

            //find folders and documents and make sure folders are listed first
            for(XlFile file: files)
            {
                if(file.getFileType().equals(XlFile.FileType.Folder))
                    folderItems.add(file);

                if(file.getFileType().equals(XlFile.FileType.Document))
                    docItems.add(file);

            }

            ArrayList<XlFile> xlFiles = new ArrayList<XlFile>();

            // A header row is added only when its group is non-empty. With 2 folders and 3
            // documents the list becomes: folder header, 2 folders, document header, 3 documents,
            // which is 7 entries in total.
            if (folderItems.size() > 0) {
                // A header is a Folder-typed entry with empty codes, titled from string resources
                // and flagged with setNewsViewHeader so it can be told apart from real files.
                XlFile xlFile = new XlFile("", "", null, false, null, getResources().getString(R.string.header_news_folders), 0, XlFile.FileType.Folder, "", 0, "", 0, false, null, false, false);
                xlFile.setNewsViewHeader(true);
                xlFiles.add(xlFile);
            }

            xlFiles.addAll(folderItems);

            if (docItems.size() > 0) {
                XlFile xlFile = new XlFile("", "", null, false, null, getResources().getString(R.string.header_news_documents), 0, XlFile.FileType.Folder, "", 0, "", 0, false, null, false, false);
                xlFile.setNewsViewHeader(true);
                xlFiles.add(xlFile);
            }

            xlFiles.addAll(docItems);

            final ListView xlFilesList = (ListView) _rootView.findViewById(R.id.listview);

            // The list is made visible only once results have arrived.
            xlFilesList.setVisibility(View.VISIBLE);

            xlFilesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //todo open folder (fragment with list of files) or file (fragment with listview or music library)
                }
            });

        } catch (Exception ex) {
            // Any exception while building the list is printed and swallowed, so a failed result
            // leaves the list as it was.
            ex.printStackTrace();
        }
    }

    @Override
    public void onFileDownloaded(boolean isSuccess, XlFile xlFile) {

    }

    @Override
    public void onFileRead() {

    }
}
