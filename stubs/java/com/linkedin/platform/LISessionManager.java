// Stand-in for the LinkedIn mobile SDK (not served): signs nobody in.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;

import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;

public class LISessionManager {
    private static final LISessionManager INSTANCE = new LISessionManager();

    public static LISessionManager getInstance(Context context) {
        return INSTANCE;
    }

    /** No LinkedIn service here: the sign-in fails through the caller's listener. */
    public void init(Activity activity, Scope scope, AuthListener listener, boolean showGoToAppStoreDialog) {
        // showGoToAppStoreDialog is ignored; the real SDK uses it to offer installing the LinkedIn
        // app.
        listener.onAuthError(new LIAuthError("LinkedIn sign-in is not available"));
    }
}
