/*
 * Keeps a set of parent and linked-parent values on disk, each under its own file name inside one
 * shared store folder, using XlHelper's folder helpers. Getters check for the file first and
 * return a default when it is absent: an empty string for the four text values and null for the
 * folder object and the update time. Nothing is cached, and the Context passed to the constructor
 * is the only state; it goes along with every call.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.content.Context;

import java.util.Date;

import nl.wellenix.android.map.XlHelper;

public class DbqContextSwitch {

    /**
     * Every key below lives in this folder, so renaming it leaves earlier files behind and the
     * getters would report their defaults.
     */
    private static final String FOLDER_NAME_CONTEXT_SWITCH_STORE = "DbqContextSwitchStore";

    /**
     * Each file name is the key for one value and must differ from the others, or two properties
     * would overwrite each other.
     */
    private static final String FILE_NAME_PARENT_APPLICATION_CODE = "DbqParentApplicationCode";
    private static final String FILE_NAME_PARENT_DEVICE_IDENTIFIER = "DbqParentDeviceIdentifier";
    private static final String FILE_NAME_PARENT_FOLDER = "DbqParentFolder";
    private static final String FILE_NAME_LINK_PARENT_LAST_UPDATE_TIME = "DbqLinkParentLastUpdateTime";

    private static final String FILE_NAME_LINKED_PARENT_APPLICATION_CODE = "DbqLinkedParentApplicationCode";
    private static final String FILE_NAME_LINKED_PARENT_DEVICE_IDENTIFIER = "DbqLinkedParentDeviceIdentifier";

    /**
     * Required by every read, write and existence check; a null context is passed straight through
     * to XlHelper.
     */
    private Context _Context;

    public DbqContextSwitch(Context context) {
        _Context = context;
    }

    //getters & setters
    //region Parent Application Code
    public String getParentApplicationCode() {
        if(!XlHelper.fileExistsInFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_APPLICATION_CODE, _Context)) {
            return "";
        }

        // The stored object is cast to String, so anything else written under this file name fails
        // here with ClassCastException.
        return (String) XlHelper.readFromFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_APPLICATION_CODE, _Context);
    }

    public void setParentApplicationCode(String value) {
        // No validation happens here; the value goes to XlHelper as given, null included.
        XlHelper.writeToFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_APPLICATION_CODE , value, _Context);
    }
    //endregion

    //region Parent Device Identifier
    public String getParentDeviceIdentifier() {
        if(!XlHelper.fileExistsInFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_DEVICE_IDENTIFIER, _Context)) {
            return "";
        }

        return (String) XlHelper.readFromFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_DEVICE_IDENTIFIER, _Context);
    }

    public void setParentDeviceIdentifier(String value) {
        XlHelper.writeToFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_DEVICE_IDENTIFIER , value, _Context);
    }
    //endregion

    //region Parent Folder
    public Object getParentFolder() {
        // Unlike the text getters, an absent folder value yields null, so callers must check for
        // null rather than for an empty string.
        if(!XlHelper.fileExistsInFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_FOLDER, _Context)) {
            return null;
        }

        return XlHelper.readFromFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_FOLDER, _Context);
    }

    public void setParentFolder(Object value) {
        XlHelper.writeToFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_PARENT_FOLDER , value, _Context);
    }
    //endregion

    //region Link Parent Last Update Time
    public Date getLinkParentDeviceLastUpdateTime() {
        if(!XlHelper.fileExistsInFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINK_PARENT_LAST_UPDATE_TIME, _Context)) {
            return null;
        }

        // A null result means no time was ever stored; the cast requires that a Date was written.
        return (Date) XlHelper.readFromFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINK_PARENT_LAST_UPDATE_TIME, _Context);
    }

    public void setLinkParentDeviceLastUpdateTime(Date value) {
        XlHelper.writeToFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINK_PARENT_LAST_UPDATE_TIME , value, _Context);
    }
    //endregion

    //region Linked Parent Application Code
    public String getLinkedParentApplicationCode() {
        if(!XlHelper.fileExistsInFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINKED_PARENT_APPLICATION_CODE, _Context)) {
            return "";
        }

        return (String) XlHelper.readFromFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINKED_PARENT_APPLICATION_CODE, _Context);
    }

    public void setLinkedParentApplicationCode(String value) {
        XlHelper.writeToFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINKED_PARENT_APPLICATION_CODE , value, _Context);
    }

    //endregion

    //region Linked Parent Device Identifier
    public String getLinkedParentDeviceIdentifier() {
        if(!XlHelper.fileExistsInFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINKED_PARENT_DEVICE_IDENTIFIER, _Context)) {
            return "";
        }

        return (String) XlHelper.readFromFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINKED_PARENT_DEVICE_IDENTIFIER, _Context);
    }

    public void setLinkedParentDeviceIdentifier(String value) {
        XlHelper.writeToFolder(FOLDER_NAME_CONTEXT_SWITCH_STORE, FILE_NAME_LINKED_PARENT_DEVICE_IDENTIFIER , value, _Context);
    }
    //endregion
}
