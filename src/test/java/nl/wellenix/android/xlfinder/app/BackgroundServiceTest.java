/*
 * Checks the background service after a logged-in start. Traces reach the stub server on log off,
 * trace files stay on disk while the server is down, and after a simulated reboot the service
 * comes back under the same device and user. Each test begins on the main screen reached through
 * the real login screen.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The background service: traces reach the server, and the service comes back logged on after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
        m_App.startLoggedIn("anna@example.org", "anna-secret");
    }

    @After
    public void stop() {
        m_App.stop();
    }

    /** Logs off from the settings tab, as the user does. */
    private void logOff() {
        m_App.current.findViewById(R.id.navigation_hqware_settings).performClick();
        ArrayList<View> l_Found = new ArrayList<>();
        assertTrue(m_App.waitUntil(() -> {
            // Polls the settings tab for the logout row's text. The parent of the matched text
            // view is what gets clicked, followed by the confirmation dialog's positive button.
            m_App.current.getWindow().getDecorView().findViewsWithText(l_Found, m_App.app.getString(R.string.settings_logout), View.FIND_VIEWS_WITH_TEXT);
            return !l_Found.isEmpty();
        }, 10000));
        ((View) l_Found.get(0).getParent()).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logOffSendsTheTracesToTheServer() {
        logOff();
        Store l_Store = m_App.server.m_Store;
        // The store is read under its own lock, since the server may be writing to it at the same
        // time.
        assertTrue(m_App.waitUntil(() -> { synchronized (l_Store) { return l_Store.all("Trace").stream().anyMatch(t -> "logoff".equals(t.s("TraceText"))); } }, 20000));
    }

    @Test
    public void logOffWithTheServerDownKeepsTheTracesAndStopsTrying() {
        m_App.server.stop();
        logOff();
        m_App.waitUntil(() -> false, 3000);
        // With the server stopped, the count of trace files is taken after 3 seconds and again 2
        // seconds later. The two counts must be equal and non-zero: the files are kept, and no
        // more are added or removed.
        long l_Traces = Arrays.stream(m_App.app.fileList()).filter(f -> f.endsWith(".trace")).count();
        m_App.waitUntil(() -> false, 2000);
        assertTrue(l_Traces > 0);
        assertEquals(l_Traces, Arrays.stream(m_App.app.fileList()).filter(f -> f.endsWith(".trace")).count());
    }

    @Test
    public void bootStartsTheServiceAgainLoggedOn() throws Exception {
        String l_Device = m_App.service(MapLibraryService.class).getDeviceIdentifier();
        // Destroys the services and clears the statics the process held, while files and settings
        // remain.
        m_App.reboot();
        SharedPreferences l_Settings = PreferenceManager.getDefaultSharedPreferences(m_App.app);
        // With true as the default, reading false proves the flag was stored as false when the
        // service went down.
        assertFalse(l_Settings.getBoolean("IsServiceRunning", true));
        // The boot broadcast must start the service again; waitUntil's pumping turns the start
        // request into a created service.
        m_App.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(m_App.waitUntil(() -> l_Settings.getBoolean("IsServiceRunning", false), 10000));
        MapLibraryService l_Service = m_App.service(MapLibraryService.class);
        // The restarted service must report the same device identifier, and the server must still
        // link that device to user 10000001.
        assertEquals(l_Device, l_Service.getDeviceIdentifier());
        assertTrue(m_App.server.m_Store.find("Device", "DeviceCode", l_Device).is("user", "10000001"));
        assertTrue(m_App.waitUntil(() -> "Anna de Vries".equals(l_Service.getUserDisplayName()), 10000));
    }
}
