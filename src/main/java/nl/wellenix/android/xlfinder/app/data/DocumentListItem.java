/*
 * Plain row holder whose public fields are set by the two constructors and read directly. Nothing
 * here checks that the flags and references agree, so the code that builds a row must set only the
 * fields that match its kind.
 */
package nl.wellenix.android.xlfinder.app.data;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;

/**
 * One row of a document list: a folder, a document, an advertisement, a section header, or the
 * row with the selected document tags. The row kind follows from which fields are set.
 */
public class DocumentListItem {

    public XlFolder _xlFolder;
    public XlFolderDocument _xlFolderDocument;
    public boolean _isViewHeader;
    public String _viewHeaderText;
    public boolean _isAdvertisement;
    /**
     * The outer list holds one list per category, and each inner list holds the tags selected in
     * that category. It stays null unless the second constructor is used.
     */
    public ArrayList<ArrayList<XlDocumentTag>> _selectedDocumentTagsByCategory;

    // The view holder that shows this row now, so load callbacks can find it.
    public Object tag;

    public DocumentListItem(XlFolder xlFolder, XlFolderDocument xlFolderDocument, boolean isViewHeader, String viewHeaderText, boolean isAdvertisement) {
        _xlFolder = xlFolder;
        _xlFolderDocument = xlFolderDocument;
        _isViewHeader = isViewHeader;
        _viewHeaderText = viewHeaderText;
        _isAdvertisement = isAdvertisement;
    }

    /**
     * The constructor for the tag row; it chains to the first constructor and then sets the tag
     * lists.
     */
    public DocumentListItem(XlFolder xlFolder, XlFolderDocument xlFolderDocument, boolean isViewHeader, String viewHeaderText, boolean isAdvertisement, ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory) {
        this(xlFolder, xlFolderDocument, isViewHeader, viewHeaderText, isAdvertisement);
        _selectedDocumentTagsByCategory = selectedDocumentTagsByCategory;
    }
}
