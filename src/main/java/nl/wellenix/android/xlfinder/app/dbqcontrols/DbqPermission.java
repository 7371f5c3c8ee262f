/*
 * Wraps the Permissions library in a single boolean callback: a granted request reports true,
 * while denied, blocked and just-blocked outcomes report false. requestCameraPermission is a
 * preset of the general method for CAMERA.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.Manifest;
import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class DbqPermission {

    public static void requestCameraPermission(Context context, DbqPermissionListener listener) {
        requestPermission(context, new String[]{Manifest.permission.CAMERA}, listener);
    }


    /**
     * Any array of permission names may be passed. true arrives only from onGranted, and a null
     * listener is tolerated in every branch, so the request can be fired without a callback.
     */
    public static void requestPermission(Context context, String[] permissions, final DbqPermissionListener listener) {
        Permissions.check(context, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                if(listener != null) {
                    listener.onDidRequestPermission(true);
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                if(listener != null) {
                    listener.onDidRequestPermission(false);
                }
            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                if(listener != null) {
                    listener.onDidRequestPermission(false);
                }
                // super.onBlocked runs after the listener is told false, and its return value is
                // passed back to the library unchanged.
                return super.onBlocked(context, blockedList);
            }

            @Override
            public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
                super.onJustBlocked(context, justBlockedList, deniedPermissions);
                if(listener != null) {
                    listener.onDidRequestPermission(false);
                }
            }
        });
    }

    /**
     * success is true only when onGranted fired; each refusal path reports false.
     */
    public interface DbqPermissionListener {
        public void onDidRequestPermission(boolean success);
    }
}
