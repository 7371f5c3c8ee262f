package nl.wellenix.android.xlfinder.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.fragments.loginFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Login screen, opened when the library asks for a login; it hosts the loginFragment. After a
 * successful logon the fragment restarts this activity with its own intent: the library then holds
 * an account, so the load chain is started instead of showing the form again.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MapLibraryManager mapLibraryManager = XlFinderApp.getMapLibraryManager();
        if (mapLibraryManager != null && mapLibraryManager.getState() == MapLibraryState.Account) {
            startActivity(new Intent(this, LoadActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new loginFragment()).commit();
        }
    }
}
