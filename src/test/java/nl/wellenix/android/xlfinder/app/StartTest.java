/*
 * Starts the app from LoadActivity under Robolectric against the stub server, and start waits
 * until the app has moved on to LoginActivity. Each test then logs in through the real form with
 * AppHarness.logIn. A good password leads to MainActivity with the menu tab selected, while a
 * wrong one must leave the login screen in place with the failure toast.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.LoadActivity;
import nl.wellenix.android.xlfinder.app.activities.LoginActivity;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: loading screen, login through the real login screen, the load chain, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
        m_App.launch(LoadActivity.class);
        // Every test needs the login screen, so start fails early when it does not appear within
        // 20 s.
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
    }

    @After
    public void stop() {
        m_App.stop();
    }

    @Test
    public void logsInAndShowsTheMenuTab() {
        m_App.logIn("anna@example.org", "anna-secret");
        assertTrue(m_App.waitForActivity(MainActivity.class, 30000));
        BottomNavigationView l_Tabs = m_App.current.findViewById(R.id.bottomNavigationView);
        assertTrue(m_App.waitUntil(() -> l_Tabs.isShown(), 5000));
        assertEquals(R.id.navigation_hqware_menu, l_Tabs.getSelectedItemId());
    }

    @Test
    public void reopeningTheLoadScreenWhileLoggedInLoadsBeforeTheMainScreen() {
        m_App.logIn("anna@example.org", "anna-secret");
        assertTrue(m_App.waitForActivity(MainActivity.class, 30000));
        // The account is known: the load starts, and the load screen does not jump to the main screen at once.
        android.app.Activity l_Load = m_App.launch(LoadActivity.class);
        // Checked right after launch, because a load screen that finished at once would have
        // skipped the load.
        assertTrue(!l_Load.isFinishing());
        assertTrue(m_App.waitForActivity(MainActivity.class, 30000));
    }

    @Test
    public void signingInShowsTheProgressInsteadOfTheForm() {
        m_App.logIn("anna@example.org", "anna-secret");
        // Read straight after logIn with no wait, so this sees the screen while signing in is
        // still under way: the status view shown and the form's scroll view gone.
        assertEquals(View.VISIBLE, m_App.current.findViewById(R.id.login_status).getVisibility());
        assertEquals(View.GONE, m_App.current.findViewById(R.id.scrollview).getVisibility());
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() {
        m_App.logIn("anna@example.org", "not-the-password");
        // The failed login comes back asynchronously, so the test polls for the toast.
        assertTrue(m_App.waitUntil(() -> ShadowToast.getLatestToast() != null, 20000));
        assertEquals(m_App.app.getString(R.string.login_failure), ShadowToast.getTextOfLatestToast());
        // current still being a LoginActivity shows that no other screen was opened.
        assertTrue(m_App.current instanceof LoginActivity);
    }
}
