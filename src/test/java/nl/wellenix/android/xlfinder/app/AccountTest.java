package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: reset password, change password, log out, the account check at start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
    }

    @After
    public void stop() {
        m_App.stop();
    }

    private boolean toast(int p_Text) {
        String l_Text = m_App.app.getString(p_Text);
        return m_App.waitUntil(() -> l_Text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Clicks the settings tab and then the settings row with the given title. */
    private void settings(int p_Row) {
        m_App.current.findViewById(R.id.navigation_hqware_settings).performClick();
        m_App.waitUntil(() -> false, 300);
        String l_Title = m_App.app.getString(p_Row);
        View l_Row = find(m_App.current.getWindow().getDecorView(), l_Title);
        ((View) l_Row.getParent()).performClick();
        m_App.waitUntil(() -> false, 300);
    }

    private static View find(View p_View, String p_Text) {
        if (p_View instanceof TextView && p_Text.contentEquals(((TextView) p_View).getText()) && p_View.isShown()) return p_View;
        if (p_View instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) p_View).getChildCount(); i++) {
                View l_Found = find(((android.view.ViewGroup) p_View).getChildAt(i), p_Text);
                if (l_Found != null) return l_Found;
            }
        return null;
    }

    private void changePassword(String p_Old, String p_New, String p_Confirm) {
        ((EditText) m_App.current.findViewById(R.id.current_password)).setText(p_Old);
        ((EditText) m_App.current.findViewById(R.id.new_password)).setText(p_New);
        ((EditText) m_App.current.findViewById(R.id.confirm_password)).setText(p_Confirm);
        ((Toolbar) m_App.current.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.button_change_password, 0);
    }

    @Test
    public void resetsThePasswordFromTheLoginScreen() {
        m_App.launch(LoadActivity.class);
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        ((EditText) m_App.current.findViewById(R.id.email_view)).setText("anna@example.org");
        m_App.current.findViewById(R.id.password_reset_button).performClick();
        confirm();
        assertTrue(toast(R.string.password_reset_requested));
        assertEquals("anna@example.org", m_App.server.m_Store.all("Mail").get(0).s("to"));
        assertTrue(!"anna-secret".equals(m_App.server.m_Store.find("User", "UserCode", "10000001").s("password")));
    }

    @Test
    public void resetRefusesAnUnknownAddress() {
        m_App.launch(LoadActivity.class);
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        ((EditText) m_App.current.findViewById(R.id.email_view)).setText("nobody@example.org");
        m_App.current.findViewById(R.id.password_reset_button).performClick();
        confirm();
        assertTrue(m_App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000));
        assertEquals("A user with the email 'nobody@example.org' doesn't exist", ShadowToast.getTextOfLatestToast());
        assertTrue(m_App.server.m_Store.all("Mail").isEmpty());
    }

    @Test
    public void changesThePassword() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        settings(R.string.settings_change_password);
        changePassword("anna-secret", "anna-new-secret", "anna-new-secret");
        assertTrue(toast(R.string.password_changed));
        settings(R.string.settings_logout);
        confirm();
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        m_App.logIn("anna@example.org", "anna-secret");
        assertTrue(toast(R.string.login_failure));
        m_App.logIn("anna@example.org", "anna-new-secret");
        assertTrue(m_App.waitForActivity(MainActivity.class, 30000));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndChecksItsFields() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        settings(R.string.settings_change_password);
        changePassword("", "anna-new-secret", "anna-new-secret");
        assertTrue(toast(R.string.fillin_current_password));
        changePassword("anna-secret", "anna-new-secret", "anna-other");
        assertTrue(toast(R.string.password_do_not_match));
        changePassword("not-the-password", "anna-new-secret", "anna-new-secret");
        assertTrue(m_App.waitUntil(() -> "The user code or password is not valid".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals("anna-secret", m_App.server.m_Store.find("User", "UserCode", "10000001").s("password"));
    }

    @Test
    public void logsOut() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        settings(R.string.settings_logout);
        confirm();
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        assertNull(m_App.server.m_Store.find("Device", "user", "10000001"));
    }

    @Test
    public void logsOutWhenTheServerRemovedTheDeviceLink() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        assertTrue(m_App.waitUntil(() -> m_App.app.getSharedPreferences("UserCodeCheck", Context.MODE_PRIVATE).getLong("LastCheckTime", 0) > 0, 20000));
        m_App.server.m_Store.all("Device").removeIf(d -> d.is("user", "10000001"));
        m_App.launch(MainActivity.class);
        assertTrue(toast(R.string.account_inactive_log_out));
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
    }
}
