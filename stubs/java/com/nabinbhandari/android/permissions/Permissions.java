// Stand-in for the nabinbhandari Android permissions library (not served): checks and asks through the Android permission API.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {
    private static final int REQUEST_CODE = 6739;

    /**
     * Calls onGranted when every permission is held. Otherwise the missing ones are requested from
     * the system (when the context is an Activity) and the handler hears onDenied; the caller asks
     * again on its next use. The rationale and options are not shown.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), REQUEST_CODE);
        }
        // This fires before the user answers. The library waits for the reply, and this stub never
        // calls onBlocked or onJustBlocked.
        handler.onDenied(context, denied);
    }
}
