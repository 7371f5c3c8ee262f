/*
 * Keeps four values through XlHelper, each stored under its own fixed attribute name: the id and
 * time of the last created folder document object, and the id and time of the last set one. Each
 * id setter writes the current time into the matching date entry right after the id. Getters
 * return null when no entry exists, and each reset deletes its entry only if it exists. Resetting
 * an id leaves its date entry in place; resetState clears all four.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;

import java.util.Date;

import nl.wellenix.android.map.XlHelper;

public class XlDocumentViewerState {
    /**
     * These names are the XlHelper entry keys, so renaming one means values already written under
     * the old name are no longer found by the getters.
     */
    private static String ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_ID = "XlDocumentViewerState_LastCreatedFolderDocumentId";
    private static String ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_DATE = "XlDocumentViewerState_LastCreatedFolderDocumentDate";
    private static String ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_ID = "XlDocumentViewerState_LastSetFolderDocumentId";
    private static String ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_DATE = "XlDocumentViewerState_LastSetFolderDocumentDate";

    public static String getLastCreatedFolderDocumentObjectId(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_ID, context)) {
            // readFromFile returns an untyped object, so this cast relies on the entry having been
            // written as a String by the matching setter.
            return (String)XlHelper.readFromFile(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_ID, context);
        } else {
            return null;
        }
    }
    public static void setLastCreatedFolderDocumentObjectId(String folderDocumentObjectId, Context context) {
        XlHelper.writeToFile(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_ID, folderDocumentObjectId, context);
        // Stamps the current time, so an id written here is paired with the moment it was written;
        // the public date setter can also write the date on its own.
        setLastCreatedFolderDocumentObjectDate(new Date(), context);
    }
    public static void resetLastCreatedFolderDocumentObjectId(Context context) {
        // Only the id entry is removed; the date entry stays until
        // resetLastCreatedFolderDocumentObjectDate or resetState runs.
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_ID, context)) {
            XlHelper.deleteFile(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_ID, context);
        }
    }

    public static Date getLastCreatedFolderDocumentObjectDate(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_DATE, context)) {
            // The cast relies on the entry having been written as a Date by
            // setLastCreatedFolderDocumentObjectDate.
            return (Date)XlHelper.readFromFile(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_DATE, context);
        } else {
            return null;
        }
    }
    public static void setLastCreatedFolderDocumentObjectDate(Date date, Context context) {
        XlHelper.writeToFile(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_DATE, date, context);
    }
    public static void resetLastCreatedFolderDocumentObjectDate(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_DATE, context)) {
            XlHelper.deleteFile(ATTRIBUTE_NAME_LAST_CREATED_FOLDER_DOCUMENT_OBJECT_DATE, context);
        }
    }

    public static String getLastSetFolderDocumentObjectId(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_ID, context)) {
            return (String)XlHelper.readFromFile(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_ID, context);
        } else {
            return null;
        }
    }
    public static void setLastSetFolderDocumentObjectId(String folderDocumentObjectId, Context context) {
        XlHelper.writeToFile(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_ID, folderDocumentObjectId, context);
        // Same pairing as for the created id: every id write through this method refreshes the
        // last-set date.
        setLastSetFolderDocumentObjectDate(new Date(), context);
    }
    public static void resetLastSetFolderDocumentObjectId(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_ID, context)) {
            XlHelper.deleteFile(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_ID, context);
        }
    }

    public static Date getLastSetFolderDocumentObjectDate(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_DATE, context)) {
            return (Date)XlHelper.readFromFile(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_DATE, context);
        } else {
            return null;
        }
    }
    public static void setLastSetFolderDocumentObjectDate(Date date, Context context) {
        XlHelper.writeToFile(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_DATE, date, context);
    }
    public static void resetLastSetFolderDocumentObjectDate(Context context) {
        if (XlHelper.fileExist(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_DATE, context)) {
            XlHelper.deleteFile(ATTRIBUTE_NAME_LAST_SET_FOLDER_DOCUMENT_OBJECT_DATE, context);
        }
    }

    /**
     * The four deletions are independent, so a missing entry does not stop the others from being
     * cleared.
     */
    public static void resetState(Context context) {
        resetLastCreatedFolderDocumentObjectId(context);
        resetLastCreatedFolderDocumentObjectDate(context);
        resetLastSetFolderDocumentObjectId(context);
        resetLastSetFolderDocumentObjectDate(context);
    }
}
