/*
 * Holds, as a serializable value, the action number of a document action button together with the
 * document property code and value it goes with; all three are set once in the constructor and
 * only read back through the getters.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqstatemanager;

import java.io.Serializable;

//This is the serializable class that represents the current state of a document action button.
public class DbqDocumentActionButtonState implements Serializable {
    private  int buttonAction;
    private  String documentPropertyCode;
    private  String documentPropertyValue;

    public DbqDocumentActionButtonState(int buttonAction, String documentPropertyCode, String documentPropertyValue) {
        this.buttonAction = buttonAction;
        this.documentPropertyCode = documentPropertyCode;
        this.documentPropertyValue = documentPropertyValue;
    }

    //getters
    public int getButtonAction() {
        return buttonAction;
    }

    public String getDocumentPropertyCode() {
        return documentPropertyCode;
    }

    public String getDocumentPropertyValue() {
        return documentPropertyValue;
    }
}
