// Stand-in for the LinkedIn mobile SDK (not served): signs nobody in.
package com.linkedin.platform.listeners;

import com.linkedin.platform.errors.LIAuthError;

public interface AuthListener {
    void onAuthSuccess();
    void onAuthError(LIAuthError error);
}
