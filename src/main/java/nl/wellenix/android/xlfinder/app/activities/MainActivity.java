/*
 * Main screen that sizes the colour bar to the status bar height and shows the tab bar fragment
 * once the map library has started. Most lifecycle and logoff handling sits in MainActivityBase;
 * this subclass adds the layout, the fragment creation and the logoff flag.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.fragments.DbqHQWareTabBarFragment;
import nl.wellenix.android.xlfinder.app.fragments.UserAccountFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class MainActivity extends MainActivityBase implements UserAccountFragment.OnFragmentInteractionListener {

    private DbqHQWareTabBarFragment hqWareTabBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is not passed on, so the base class always starts as if fresh.
        super.onCreate(null);

        setContentView(R.layout.activity_main);

        View colorbar = findViewById(R.id.colorbar);
        ViewGroup.LayoutParams params = colorbar.getLayoutParams();

        params.height = getStatusBarHeight();

        _activity = this;
    }


    @Override
    public void onLibraryStarted() {
        super.onLibraryStarted();

        // When the configuration requires a custom application code and none is set yet, no main
        // UI is shown.
        if (DbqAppConfig.hasCustomApplicationCode &&
                XlString.isNullOrEmpty(XlFinderApp.getApplicationCode())) {
            return;
        }

        // onLibraryStarted can fire more than once; the null check keeps a single tab bar fragment
        // in the container.
        if (hqWareTabBarFragment == null) {
            hqWareTabBarFragment = new DbqHQWareTabBarFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, hqWareTabBarFragment).commit();
        }
    }

    @Override
    public void continueLogOff(boolean value) {
        // Stores the answer from the user account fragment in the base class field that decides
        // whether logoff proceeds.
        _continueLogOff = value;
    }
}
