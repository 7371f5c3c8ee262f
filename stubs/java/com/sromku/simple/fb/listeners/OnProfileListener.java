// Stand-in for the Simple Facebook sign-in library (not served): signs nobody in.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

public abstract class OnProfileListener {
    public void onComplete(Profile response) {
    }
}
