/*
 * Serializable holder pairing a folder's header document code and version number with the XlFile
 * entries in that folder. It stores exactly what the constructor receives. getFolderFiles returns
 * the same list reference, so changes made through it are seen by the folder and by anyone else
 * holding that list.
 */
package nl.wellenix.android.xlfinder.app.xlfilecontrol;

import java.io.Serializable;
import java.util.ArrayList;

//region XlFolder

public class XlFolder implements Serializable {

    //region Instance Variables

    private static final long serialVersionUID = 1;

    private String _folderHeaderDocumentCode;
    private long _folderHeaderDocumentVersionNumber;
    private ArrayList<XlFile> _folderFiles;

    //endregion


    //region Constructors

    public XlFolder(String folderHeaderDocumentCode, long folderHeaderDocumentVersionNumber, ArrayList<XlFile> folderFiles){

        _folderHeaderDocumentCode = folderHeaderDocumentCode;
        _folderHeaderDocumentVersionNumber = folderHeaderDocumentVersionNumber;
        _folderFiles = folderFiles;

    }

    //endregion


    //region Getters and Setters

    public String getFolderHeaderDocumentCode() {

        return _folderHeaderDocumentCode;

    }

    public long getFolderHeaderDocumentVersionNumber() {

        return _folderHeaderDocumentVersionNumber;

    }

    public ArrayList<XlFile> getFolderFiles() {

        return _folderFiles;

    }

    //endregion
}

//endregion
