// Stand-in for the LinkedIn mobile SDK (not served): signs nobody in.
package com.linkedin.platform;

import android.content.Context;

import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;

public class APIHelper {
    private static final APIHelper INSTANCE = new APIHelper();

    public static APIHelper getInstance(Context context) {
        return INSTANCE;
    }

    /** Nobody is signed in, so every request fails. */
    public void getRequest(Context context, String url, ApiListener listener) {
        listener.onApiError(new LIApiError("Not signed in to LinkedIn: " + url));
    }
}
