// Stand-in for the Simple Facebook sign-in library (not served): signs nobody in.
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener {
    void onLogout();
}
