/*
 * A broadcast receiver that runs the static upload in XlDocumentUploadManager on any received
 * intent, without using the context or the intent.
 */
package nl.wellenix.android.map.xldocuments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DocumentUploadAlarmManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        XlDocumentUploadManager.uploadInputDocumentToServer();

    }

}
