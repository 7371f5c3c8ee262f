package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqstatemanager;

import android.content.Context;

import nl.wellenix.android.map.XlHelper;

//This class takes care of saving and resetting document action button state.
public class DbqStateManager {

    //the file name that is currently used to house the "documentactionbuttonstate" object
    private static String FileNameDocumentActionButtonState = "DocumentActionButtonState";

    //retrieves the document action button state with the current file name (if exists).
    public static DbqDocumentActionButtonState getDocumentActionButtonState(Context appContext)
    {
        // Stays null when no state file exists, so callers must treat null as "no saved state".
        DbqDocumentActionButtonState returnValue = null;

        if (XlHelper.fileExist(DbqStateManager.FileNameDocumentActionButtonState,appContext)) {
            // The cast assumes the file holds a DbqDocumentActionButtonState; any other stored
            // object fails with a ClassCastException here.
            returnValue = (DbqDocumentActionButtonState) XlHelper.readFromFile(DbqStateManager.FileNameDocumentActionButtonState,appContext);
        }

        return returnValue;
    }

    //saves the "state" object to file with the current file name.
    public static void setDocumentActionButtonState(DbqDocumentActionButtonState state, Context appContext) {
        // Every call writes to the same file name, so only the most recent state is kept.
        XlHelper.writeToFile(DbqStateManager.FileNameDocumentActionButtonState,state,appContext);
    }

    //resets the document action button state (deletes the file if exists).
    public static void resetDocumentActionButtonState(Context appContext) {
        // Checking first makes a reset with no saved state a no-op.
        if (XlHelper.fileExist(DbqStateManager.FileNameDocumentActionButtonState,appContext)) {
            XlHelper.deleteFile(DbqStateManager.FileNameDocumentActionButtonState,appContext);
        }
    }
}
