/*
 * Onboarding screen that keeps the document UI in step with the "UserType" field of the document
 * configuration and reports failed user registration in a dialog. The insert property list and the
 * document UI manager belong to OnboardingActivityBase. Here the list is only changed and then
 * handed back to the UI manager.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

public class OnBoardingActivity extends OnboardingActivityBase {

    @Override
    public void onDocumentConfigChanged() {

        // Nothing changes while the field is empty, so an earlier UserType property stays in
        // place.
        if (!XlFinderApp.getDocumentConfig().getFieldValueForField("UserType").isEmpty()) {
            // Iterating over a copy lets entries be removed from the real list without a
            // concurrent modification error, and every UserType entry is removed, not just the
            // first.
            List<XlDocumentUIManager.insertProperty> tempPoperties = new ArrayList<>(_insertProperties);

            for (XlDocumentUIManager.insertProperty tempProperty : tempPoperties) {
                if (tempProperty.getKey().equals("UserType")) {
                    _insertProperties.remove(tempProperty);
                }
            }

            // After the removals exactly one UserType property is left, holding the current value,
            // and the updated list is pushed to the UI manager.
            XlDocumentUIManager.insertProperty userTypeInsertProperty = _documentUIManager.new insertProperty("UserType", XlFinderApp.getDocumentConfig().getFieldValueForField("UserType"));
            _insertProperties.add(userTypeInsertProperty);

            _documentUIManager.updateInsertProperties(_insertProperties);
        }
    }

    @Override
    public void onUserRegistered(boolean succeeded, String exceptionMessage) {

        // A successful registration needs no handling here. A failure is shown only when a message
        // came with it; the OK button just closes the dialog.
        if (!succeeded) {

            if (!exceptionMessage.isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(exceptionMessage);
                builder.setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        }
    }
}
