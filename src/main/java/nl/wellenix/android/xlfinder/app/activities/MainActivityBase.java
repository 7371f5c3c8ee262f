/*
 * Adds a confirmed-log-off flag on top of DbqBaseActivity: onLogoff turns it into the app-wide
 * XlFinderApp flag and then defers to the base behaviour.
 */
package nl.wellenix.android.xlfinder.app.activities;

import androidx.appcompat.app.AppCompatActivity;

import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Base of the main screen. The library start, login redirect and log-off restart come from
 * DbqBaseActivity; this class keeps the activity reference and the log-off request of the
 * account screen.
 */
public class MainActivityBase extends DbqBaseActivity {

    protected AppCompatActivity _activity = this;

    /**
     * Set by the account screen when the user confirmed the log off.
     */
    protected boolean _continueLogOff = false;

    @Override
    public void onLogoff() {
        // A confirmed log off restarts this activity, which then leads to the login.
        if (_continueLogOff) {
            // Reset first, so a later log off that was not confirmed does not set the app-wide
            // flag again.
            _continueLogOff = false;
            XlFinderApp.setContinueLogoff(true);
        }
        super.onLogoff();
    }
}
