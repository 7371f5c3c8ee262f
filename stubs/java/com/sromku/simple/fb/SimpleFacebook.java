// Stand-in for the Simple Facebook sign-in library (not served): signs nobody in.
package com.sromku.simple.fb;

import android.app.Activity;

import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

public class SimpleFacebook {
    private static final SimpleFacebook INSTANCE = new SimpleFacebook();

    public static SimpleFacebook getInstance(Activity activity) {
        return INSTANCE;
    }

    public boolean isLogin() {
        // Always false here, whereas the library reports whether a Facebook session is open.
        return false;
    }

    /** No Facebook service here: the login fails through the caller's listener. */
    public void login(OnLoginListener listener) {
        listener.onFail("Facebook sign-in is not available");
    }

    public void logout(OnLogoutListener listener) {
        listener.onLogout();
    }

    /** Nobody is signed in, so there is no profile to report. */
    public void getProfile(Profile.Properties properties, OnProfileListener listener) {
    }
}
