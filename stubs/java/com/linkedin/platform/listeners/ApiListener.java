// Stand-in for the LinkedIn mobile SDK (not served): signs nobody in.
package com.linkedin.platform.listeners;

import com.linkedin.platform.errors.LIApiError;

public interface ApiListener {
    void onApiSuccess(ApiResponse result);
    void onApiError(LIApiError error);
}
