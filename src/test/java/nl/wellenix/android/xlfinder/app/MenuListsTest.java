package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu tab's Requests, Planning and Bookings lists against the local server. */
@RunWith(RobolectricTestRunner.class)
public class MenuListsTest {
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        m_App = new AppHarness();
        m_App.startLoggedIn("anna@example.org", "anna-secret");
    }

    @After
    public void stop() {
        m_App.stop();
    }

    /** Taps the menu tile with this title. */
    private void tile(String p_Title) {
        assertTrue(m_App.waitUntil(() -> find(m_App.current.getWindow().getDecorView(), p_Title) != null, 10000));
        ((View) find(m_App.current.getWindow().getDecorView(), p_Title).getParent()).findViewById(R.id.dashboardItemButton).performClick();
    }

    private static TextView find(View p_View, String p_Text) {
        if (p_View instanceof TextView && p_Text.contentEquals(((TextView) p_View).getText()) && p_View.isShown()) return (TextView) p_View;
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) {
                TextView l_Found = find(((ViewGroup) p_View).getChildAt(i), p_Text);
                if (l_Found != null) return l_Found;
            }
        return null;
    }

    @Test
    public void requestsShowsTheSeededRequests() {
        tile("Requests");
        m_App.waitUntil(() -> m_App.screenText().contains("Training"), 10000);
        System.out.println("SCREEN:\n" + m_App.screenText());
        assertTrue(m_App.screenText().contains("Training"));
    }
}
