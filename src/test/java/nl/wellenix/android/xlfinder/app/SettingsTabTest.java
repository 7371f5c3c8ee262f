/*
 * Robolectric tests for the settings tab and the background work behind it. They cover editing the
 * user's property sheet, requesting a test push, sending user defaults to the LoadUserDefaults
 * service, and handling an incoming push broadcast. start opens the settings tab after login and
 * waits for "My details", so every test begins there. Results are checked in the stub server's
 * Store, with helpers that find the user's device, the FD1100 sheet object and the FD1101 defaults
 * objects. The push tests queue an event batch in the Store, send the broadcast a push arrives as,
 * and watch a handler registered with the map library manager.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import nl.wellenix.android.map.gcm.GcmIntentService;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.services.LoadUserDefaults;
import nl.wellenix.stubserver.EventOps;
import nl.wellenix.stubserver.Rec;
import nl.wellenix.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings tab: the property sheet, the test push notification, the user defaults and an incoming push message. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private AppHarness m_App;
    /**
     * The server's Store, read for checks and seeded directly by some tests.
     */
    private Store m_Store;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
        // Taken from the harness before login, so it is set before any test code runs.
        m_Store = m_App.server.m_Store;
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        // Every test begins on the settings tab, after "My details" has shown.
        m_App.current.findViewById(R.id.navigation_hqware_settings).performClick();
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("My details"), 10000));
    }

    @After
    public void stop() {
        m_App.stop();
    }

    @Test
    public void changedPropertyIsShownAfterReopening() {
        m_App.click("My details");
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("Anna de Vries"), 10000));
        // The test relies on the sheet's second input being the phone number.
        m_App.inputs().get(1).setText("0612345678");
        m_App.click("Save");
        // Saving returns to the settings list, so seeing "Push notifications" means the save has
        // finished.
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("Push notifications"), 10000));
        // On the server the new number is stored as property UserPhoneNumber of the user's sheet
        // object.
        assertEquals("0612345678", value(sheet(), "UserPhoneNumber"));
        m_App.click("My details");
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("Anna de Vries"), 10000));
        // The reopened sheet must load the saved number back.
        assertEquals("0612345678", m_App.inputs().get(1).getText().toString());
    }

    @Test
    public void sheetRefusesAnEmptyName() {
        m_App.click("My details");
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("Anna de Vries"), 10000));
        // The first input holds the display name, and an empty one must be refused.
        m_App.inputs().get(0).setText("");
        m_App.click("Save");
        // The condition never holds, so this is a 500 ms pause for the toast and any server call
        // before the checks.
        m_App.waitUntil(() -> false, 500);
        assertEquals(m_App.app.getString(R.string.error_field_required), ShadowToast.getTextOfLatestToast());
        // The save was refused on both sides: the sheet's version stays 1 and the user's display
        // name is unchanged.
        assertEquals("1", sheet().s("FolderDocumentObjectVersionNumber"));
        assertEquals("Anna de Vries", m_Store.find("User", "UserCode", "10000001").s("UserDisplayName"));
    }

    @Test
    public void testPushNotificationIsRequested() {
        // Firebase can't give a token under Robolectric: the token it would hand over goes to the server as LoadActivity does it.
        XlFinderApp.getMapLibraryManager().getMapLibraryService().updatePushNotificationToken("fcm-token-anna");
        // Waits until the server has stored the token on the user's device record.
        assertTrue(m_App.waitUntil(() -> "fcm-token-anna".equals(device().s("DevicePushNotificationToken")), 10000));
        m_App.click("Push notifications");
        assertTrue(m_App.waitUntil(() -> m_App.current.findViewById(R.id.sendTestPushNotificationButton) != null, 5000));
        m_App.current.findViewById(R.id.sendTestPushNotificationButton).performClick();
        // The server records each push it is asked to send. The first record must carry the
        // device's token and the app's test text.
        assertTrue(m_App.waitUntil(() -> !m_Store.all("PushNotification").isEmpty(), 10000));
        Rec l_Push = m_Store.all("PushNotification").get(0);
        assertEquals("fcm-token-anna", l_Push.s("token"));
        assertEquals(m_App.app.getString(R.string.settings_test_push_notification_text), l_Push.s("text"));
    }

    @Test
    public void userDefaultsAreCreatedThenUpdated() {
        sendUserDefaults("en");
        // The first send must create exactly one defaults object for the user, with Language en.
        assertTrue(m_App.waitUntil(() -> defaults().size() == 1 && "en".equals(value(defaults().get(0), "Language")), 15000));
        // The app also keeps the defaults locally, readable through
        // XlDocumentManager.getUserDefaults.
        assertTrue(m_App.waitUntil(() -> XlDocumentManager.getUserDefaults(m_App.app) != null
                && "en".equals(XlDocumentManager.getUserDefaults(m_App.app).getDocumentPropertyValue("Language").getDocumentPropertyValue()), 5000));
        sendUserDefaults("de");
        assertTrue(m_App.waitUntil(() -> "de".equals(value(defaults().get(0), "Language")), 15000));
        // The second send must change the same object instead of adding one, so there is still one
        // object, now with de.
        assertEquals(1, defaults().size());
    }

    @Test
    public void pushMessageFetchesTheEventData() {
        List<String> l_Received = new ArrayList<>();
        // The handler records each notice as "code:message".
        XlFinderApp.getMapLibraryManager().registerRemoteNoticationHandler((created, code, message, fulltext) -> l_Received.add(code + ":" + message), false);
        // Queues an event batch for the user's device. The broadcast below carries only the batch
        // id, so the app has to fetch the event's code and message from the server.
        Rec l_Batch = EventOps.enqueue(m_Store, device().s("DeviceCode"), "DocumentUpdated", "FD1000");
        // An ordered broadcast with the push receive action, limited to this app's package,
        // delivers the message to the app's receiver.
        m_App.app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(m_App.app.getPackageName())
                .putExtra("EventBatchId", l_Batch.s("EventBatchId")), null);
        assertTrue(m_App.waitUntil(() -> !l_Received.isEmpty(), 10000));
        assertEquals("DocumentUpdated:FD1000", l_Received.get(0));
        // The handler got the fetched event, and the server dropped the batch once it was fetched.
        assertTrue(m_Store.all("EventBatch").isEmpty());
    }

    @Test
    public void pushMessageLetsGoOfTheServiceItBound() {
        List<String> l_Received = new ArrayList<>();
        XlFinderApp.getMapLibraryManager().registerRemoteNoticationHandler((created, code, message, fulltext) -> l_Received.add(code), false);
        Rec l_Batch = EventOps.enqueue(m_Store, device().s("DeviceCode"), "DocumentUpdated", "FD1000");
        m_App.app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(m_App.app.getPackageName())
                .putExtra("EventBatchId", l_Batch.s("EventBatchId")), null);
        assertTrue(m_App.waitUntil(() -> !l_Received.isEmpty(), 10000));
        // No bound connection may remain whose class name starts with GcmIntentService's name, a
        // prefix that also covers its nested and anonymous classes.
        assertTrue(shadowOf(m_App.app).getBoundServiceConnections().stream().noneMatch(c -> c.getClass().getName().startsWith(GcmIntentService.class.getName())));
    }

    @Test
    public void resetUserDefaultsPutsTheStoredOnesBack() {
        // The server already holds defaults object O9001, version 1, with Language fr.
        m_Store.add("DocumentObject", new Rec().with("FolderDocumentObjectId", "O9001").with("FolderDocumentId", "FD1101").with("user", "10000001")
                .with("FolderDocumentObjectVersionNumber", 1).with("DocumentPropertyValues", new ArrayList<>(List.of(new Rec().with("DocumentPropertyCode", "Language").with("DocumentPropertyValue", "fr")))));
        XlDocumentObject l_Defaults = new XlDocumentObject(1L, new ArrayList<>(List.of(new XlDocumentPropertyValue("Language", "en"))));
        l_Defaults.setFolderDocumentId("FD1101");
        l_Defaults.setFolderDocumentObjectId("O9001");
        // The local copy has the same object ids but says en.
        XlDocumentManager.setUserDefaults(m_App.app, l_Defaults);
        // The RefreshDocumentObject extra hands the service the local copy, and the server must
        // end up with en.
        m_App.app.startService(new Intent(m_App.app, LoadUserDefaults.class).putExtra("RefreshDocumentObject", l_Defaults));
        assertTrue(m_App.waitUntil(() -> "en".equals(value(defaults().get(0), "Language")), 15000));
    }

    private Rec device() {
        // The Device record of user 10000001. The push tests read its token and its DeviceCode.
        return m_Store.find("Device", "user", "10000001");
    }

    private Rec sheet() {
        // The first object of document FD1100 that belongs to user 10000001, or null when there is
        // none.
        return m_Store.where("DocumentObject", "FolderDocumentId", "FD1100").stream().filter(o -> o.is("user", "10000001")).findFirst().orElse(null);
    }

    private List<Rec> defaults() {
        List<Rec> l_Objects = m_Store.where("DocumentObject", "FolderDocumentId", "FD1101");
        // Keeps only the objects of FD1101 that belong to user 10000001.
        l_Objects.removeIf(o -> !o.is("user", "10000001"));
        return l_Objects;
    }

    private static String value(Rec p_Object, String p_Code) {
        // Returns the value of the first property with this code, or null when the object has
        // none.
        for (Rec v : p_Object.list("DocumentPropertyValues")) if (v.is("DocumentPropertyCode", p_Code)) return v.s("DocumentPropertyValue");
        return null;
    }

    /** Hands the service the user's defaults, as its intent carries them. */
    private void sendUserDefaults(String p_Language) {
        ArrayList<XlDocumentPropertyValue> l_Values = new ArrayList<>();
        l_Values.add(new XlDocumentPropertyValue("Language", p_Language));
        l_Values.add(new XlDocumentPropertyValue("ShowImages", "true"));
        // Language plus ShowImages true, at version 1, passed as the intent's DocumentObject
        // extra.
        m_App.app.startService(new Intent(m_App.app, LoadUserDefaults.class).putExtra("DocumentObject", new XlDocumentObject(1L, l_Values)));
    }

}
