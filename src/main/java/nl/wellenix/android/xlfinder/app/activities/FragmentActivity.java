/*
 * Hosts one fragment chosen by the "Fragment" string extra of the launching intent, under the
 * layout's toolbar when one is present. Only the value "AppTour" is acted on: it places a
 * TourFragment, with the "OnBoarding" argument set to true, into the container view. Any other
 * value, or an absent key that leaves the name empty, keeps the container as the layout defines
 * it.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.app.FragmentManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.fragments.TourFragment;

public class FragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_fragment);

        Toolbar toolbar = this
                .findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }

        String viewName = "";

        if (this.getIntent().getExtras().containsKey("Fragment")) {
            viewName = (String) this.getIntent().getExtras().get("Fragment");
        }

        if (viewName.equals("AppTour")) {
            FragmentManager fm = this.getFragmentManager();
            TourFragment fragment = new TourFragment();
            Bundle args = new Bundle();
            args.putBoolean("OnBoarding", true);
            fragment.setArguments(args);
            fm.beginTransaction().replace(R.id.container, fragment).commit();
        } else if (viewName.isEmpty()) {

        }
    }
}
