/*
 * Drives the account screens end to end against the local stub server, then checks both what the
 * user sees (toasts, dialogs, which activity is current) and what the server stored (User, Mail
 * and Device records). Each test gets a fresh harness in the @Before method, and the server it
 * started is stopped in @After. Private helpers wrap the recurring gestures: asking for a reset
 * from the login screen, confirming a dialog, opening a settings row, opening the other-account
 * document, filling its inputs in order and reading the latest dialog. Most waits poll with
 * waitUntil, because the app's work finishes on background threads while the main looper is
 * pumped.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static nl.wellenix.android.xlfinder.AppHarness.find;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.LoadActivity;
import nl.wellenix.android.xlfinder.app.activities.LoginActivity;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.stubserver.Rec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: reset password, register, change password, log out, the account check at start, other sign-in services. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        // The no-argument harness starts a new stub server on port 0 and resets the app's statics,
        // so no login state or services carry over from an earlier test.
        m_App = new AppHarness();
    }

    @After
    public void stop() {
        // Stops the stub server that the harness constructor started for this test.
        m_App.stop();
    }

    private boolean toast(int p_Text) {
        // Resolves the resource first, then polls for up to 20 seconds. Only the latest toast is
        // compared, so an earlier toast with the right text does not count once a later one has
        // replaced it.
        String l_Text = m_App.app.getString(p_Text);
        return m_App.waitUntil(() -> l_Text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    /** Opens the login screen from the launcher, types the address and presses the reset button. */
    private void askReset(String p_Address) {
        m_App.launch(LoadActivity.class);
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        ((EditText) m_App.current.findViewById(R.id.email_view)).setText(p_Address);
        // The reset is not sent yet; it waits on a confirmation dialog, which the callers press
        // with confirm().
        m_App.current.findViewById(R.id.password_reset_button).performClick();
    }

    /**
     * Acts on whatever dialog was shown last, so it must follow the action that opens the
     * confirmation.
     */
    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Clicks the settings tab and then the settings row with the given title. */
    private void settings(int p_Row) {
        m_App.current.findViewById(R.id.navigation_hqware_settings).performClick();
        m_App.click(m_App.app.getString(p_Row));
        // A condition that never holds turns waitUntil into a 300 ms pause that keeps the looper
        // and the started services running while the opened screen loads.
        m_App.waitUntil(() -> false, 300);
    }

    /** Logged in, the settings tab's "My details" -> "Other account" opens the document to register or sign in with. */
    private void openOtherAccount() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        m_App.current.findViewById(R.id.navigation_hqware_settings).performClick();
        m_App.click("My details");
        m_App.click("Other account");
        // The Register button appearing is the sign that the document's form has been built.
        assertTrue(m_App.waitUntil(() -> find(m_App.current.getWindow().getDecorView(), "Register") != null, 20000));
    }

    /** Fills the document's e-mail address and password fields and presses the button. */
    private void fill(String p_Button, String... p_Values) {
        List<EditText> l_Inputs = m_App.inputs();
        // Values go to the shown inputs by position, so the argument order must match the form's
        // field order. Inputs beyond the given values keep their text.
        for (int i = 0; i < p_Values.length; i++) l_Inputs.get(i).setText(p_Values[i]);
        m_App.click(p_Button);
    }

    private String dialogText() {
        AlertDialog l_Dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Yields null when no dialog has been shown. Otherwise it reads the message and dismisses
        // the dialog before the test goes on to the next fill.
        String l_Text = l_Dialog == null ? null : shadowOf(l_Dialog).getMessage().toString();
        if (l_Dialog != null) l_Dialog.dismiss();
        return l_Text;
    }

    /**
     * The change is triggered through the toolbar's menu item, not by clicking a view.
     */
    private void changePassword(String p_Old, String p_New, String p_Confirm) {
        ((EditText) m_App.current.findViewById(R.id.current_password)).setText(p_Old);
        ((EditText) m_App.current.findViewById(R.id.new_password)).setText(p_New);
        ((EditText) m_App.current.findViewById(R.id.confirm_password)).setText(p_Confirm);
        ((Toolbar) m_App.current.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.button_change_password, 0);
    }

    @Test
    public void resetsThePasswordFromTheLoginScreen() {
        askReset("anna@example.org");
        confirm();
        assertTrue(toast(R.string.password_reset_requested));
        assertEquals("anna@example.org", m_App.server.m_Store.all("Mail").get(0).s("to"));
        // Only shows that the stored password for user 10000001 is no longer the old one. The new
        // value is not checked.
        assertTrue(!"anna-secret".equals(m_App.server.m_Store.find("User", "UserCode", "10000001").s("password")));
    }

    @Test
    public void resetRefusesAnUnknownAddress() {
        askReset("nobody@example.org");
        confirm();
        assertTrue(m_App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000));
        // The server's refusal reaches the toast word for word, with the address quoted.
        assertEquals("A user with the email 'nobody@example.org' doesn't exist", ShadowToast.getTextOfLatestToast());
        assertTrue(m_App.server.m_Store.all("Mail").isEmpty());
    }

    @Test
    public void resetTellsWhenTheConnectionDropsBeforeConfirming() {
        askReset("anna@example.org");
        // Dropping the active network after the dialog is up but before confirming means the
        // confirmation runs with no connection.
        shadowOf((ConnectivityManager) m_App.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        confirm();
        assertTrue(m_App.waitUntil(() -> "The MapLibraryService could not be found or there's no internet connection.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // With no Mail record, the reset request never reached the server.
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
        // The old password must now fail with the login failure toast before the new one is
        // accepted.
        m_App.logIn("anna@example.org", "anna-secret");
        assertTrue(toast(R.string.login_failure));
        m_App.logIn("anna@example.org", "anna-new-secret");
        assertTrue(m_App.waitForActivity(MainActivity.class, 30000));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndChecksItsFields() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        settings(R.string.settings_change_password);
        // The first two attempts (an empty current password, and a new and confirm pair that
        // differ) are answered with the app's own string resources. Only the third gets the
        // server's text.
        changePassword("", "anna-new-secret", "anna-new-secret");
        assertTrue(toast(R.string.fillin_current_password));
        changePassword("anna-secret", "anna-new-secret", "anna-other");
        assertTrue(toast(R.string.password_do_not_match));
        changePassword("not-the-password", "anna-new-secret", "anna-new-secret");
        assertTrue(m_App.waitUntil(() -> "The user code or password is not valid".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // After all three refusals the stored password is unchanged.
        assertEquals("anna-secret", m_App.server.m_Store.find("User", "UserCode", "10000001").s("password"));
    }

    @Test
    public void reportsAChangeThatFinishesAfterTheUserLeftTheScreen() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        settings(R.string.settings_change_password);
        changePassword("anna-secret", "anna-new-secret", "anna-new-secret");
        // Leaving the screen before the reply arrives must not lose the result: the toast still
        // appears and the server holds the new password.
        m_App.current.onBackPressed();
        assertTrue(toast(R.string.password_changed));
        assertEquals("anna-new-secret", m_App.server.m_Store.find("User", "UserCode", "10000001").s("password"));
    }

    @Test
    public void logsOut() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        settings(R.string.settings_logout);
        confirm();
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        // Logging out removes the server's Device record that links user 10000001 to this phone.
        assertNull(m_App.server.m_Store.find("Device", "user", "10000001"));
    }

    @Test
    public void logsOutWhenTheServerRemovedTheDeviceLink() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        // Waits until the app's account check has stored a check time, so the removal below
        // happens after that first check has already passed.
        assertTrue(m_App.waitUntil(() -> m_App.app.getSharedPreferences("UserCodeCheck", Context.MODE_PRIVATE).getLong("LastCheckTime", 0) > 0, 20000));
        m_App.server.m_Store.all("Device").removeIf(d -> d.is("user", "10000001"));
        // Relaunching the main screen must run the check again. It now finds no device link, shows
        // the inactive-account toast and goes back to the login screen.
        m_App.launch(MainActivity.class);
        assertTrue(toast(R.string.account_inactive_log_out));
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
    }

    @Test
    public void registersByEMailAndLogsOnAsTheNewUser() {
        openOtherAccount();
        // Three values in form order: e-mail address, password and its confirmation.
        fill("Register", "carla@example.org", "carla-secret", "carla-secret");
        assertTrue(m_App.waitUntil(() -> m_App.server.m_Store.find("User", "UserEMailAddress", "carla@example.org") != null, 20000));
        Rec l_Carla = m_App.server.m_Store.find("User", "UserEMailAddress", "carla@example.org");
        assertEquals("carla-secret", l_Carla.s("password"));
        // The library switching to the new user's code shows the app logged on as that user; a
        // Device record for the code must follow.
        assertTrue(m_App.waitUntil(() -> l_Carla.s("UserCode").equals(XlFinderApp.getMapLibraryManager().getUserCode()), 20000));
        assertTrue(m_App.waitUntil(() -> m_App.server.m_Store.find("Device", "user", l_Carla.s("UserCode")) != null, 20000));
        assertTrue(m_App.waitUntil(() -> find(m_App.current.getWindow().getDecorView(), "Register") == null, 20000));
    }

    @Test
    public void registerChecksItsFieldsAndTheServerRefusesAnAddressInUse() {
        openOtherAccount();
        // An address without a top-level domain fails the app's address check.
        fill("Register", "carla@example", "carla-secret", "carla-secret");
        assertEquals(m_App.app.getString(R.string.inputform_not_valid_email), dialogText());
        fill("Register", "carla@example.org", "carla-secret", "carla-other");
        assertEquals(m_App.app.getString(R.string.password_do_not_match), dialogText());
        // Each local check shows a dialog that dialogText reads and dismisses before the next
        // fill.
        fill("Register", "carla@example.org", "short", "short");
        assertEquals(m_App.app.getString(R.string.password_too_short), dialogText());
        fill("Register", "anna@example.org", "other-secret", "other-secret");
        // An address already in use gives no dialog to wait on, so the test pauses for 2 seconds.
        // It then checks that nothing changed: still two users, the first user's password intact,
        // and the app still logged on as 10000001.
        m_App.waitUntil(() -> false, 2000);
        assertEquals(2, m_App.server.m_Store.all("User").size());
        assertEquals("anna-secret", m_App.server.m_Store.find("User", "UserCode", "10000001").s("password"));
        assertEquals("10000001", XlFinderApp.getMapLibraryManager().getUserCode());
    }

    @Test
    public void resetsThePasswordByTheDocumentAndSignInServicesSignNobodyIn() {
        openOtherAccount();
        // One value: only the address field is filled before pressing New password.
        fill("New password", "anna@example.org");
        confirm();
        assertTrue(toast(R.string.password_reset_requested));
        assertEquals("anna@example.org", m_App.server.m_Store.all("Mail").get(0).s("to"));
        m_App.click("Facebook");
        m_App.click("LinkedIn");
        // After the two social sign-in buttons are clicked, a second passes. Both buttons must
        // still be enabled, no user or UserAssociation record may appear, and the logged-on user
        // must stay the same.
        m_App.waitUntil(() -> false, 1000);
        assertTrue(find(m_App.current.getWindow().getDecorView(), "Facebook").isEnabled());
        assertTrue(find(m_App.current.getWindow().getDecorView(), "LinkedIn").isEnabled());
        assertEquals(2, m_App.server.m_Store.all("User").size());
        assertTrue(m_App.server.m_Store.all("UserAssociation").isEmpty());
        assertEquals("10000001", XlFinderApp.getMapLibraryManager().getUserCode());
    }

    @Test
    public void logsOutByTheDocumentButton() {
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        m_App.current.findViewById(R.id.navigation_hqware_settings).performClick();
        m_App.click("My details");
        // Same expectation as logsOut, but reached through the document's own Log out button and
        // its confirmation.
        m_App.click("Log out");
        confirm();
        assertTrue(m_App.waitForActivity(LoginActivity.class, 20000));
        assertNull(m_App.server.m_Store.find("Device", "user", "10000001"));
    }
}
