/*
 * Robolectric tests of the Report and Contact documents from the menu tab, each starting logged in
 * against the stub server. Helpers find views by their exact text in the open XlDocumentFragment,
 * reach the input that follows a label, and read the stored property values of the document
 * objects the server received for a folder document. Two tests fill in and send a report or leave
 * a required field empty. Two more stop the server before sending a contact message, start a new
 * one on the same port with the app's device records, and fire the retry alarm once or twice; the
 * outbox must then drain and exactly one object must arrive.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import nl.wellenix.android.map.xldocuments.XlDocumentUploadManager;
import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.stubserver.Rec;
import nl.wellenix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report and Contact from the menu tab: fill in and send, a required field left empty, the outbox. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private AppHarness m_App;
    /**
     * Set only by sendWhileTheServerIsDown; stop checks it for null because the other tests never
     * start a second server.
     */
    private StubServer m_Restarted;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
        m_App.startLoggedIn("anna@example.org", "anna-secret");
    }

    @After
    public void stop() {
        m_App.stop();
        if (m_Restarted != null) m_Restarted.stop();
    }

    private XlDocumentFragment document() {
        // Gives null whenever the container holds something other than a document fragment, which
        // is how the tests see that a sent document has closed.
        Fragment l_Fragment = ((AppCompatActivity) m_App.current).getSupportFragmentManager().findFragmentById(R.id.container);
        return l_Fragment instanceof XlDocumentFragment ? (XlDocumentFragment) l_Fragment : null;
    }

    /**
     * Depth-first search in child order that returns the first view whose text equals p_Text
     * exactly, shown or not; null when nothing matches.
     */
    private static View find(View p_View, String p_Text) {
        if (p_View instanceof TextView && p_Text.contentEquals(((TextView) p_View).getText())) return p_View;
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) {
                View l_Found = find(((ViewGroup) p_View).getChildAt(i), p_Text);
                if (l_Found != null) return l_Found;
            }
        return null;
    }

    /** The input under its label. */
    private EditText input(String p_Label) {
        // Expects the label and its input to share a parent, with the input as that parent's
        // second child; a label that is not found ends in a NullPointerException.
        return (EditText) ((ViewGroup) find(document().getView(), p_Label).getParent()).getChildAt(1);
    }

    private void click(String p_Text) {
        find(document().getView(), p_Text).performClick();
        m_App.waitUntil(() -> true, 0);
    }

    private List<Rec> objects(StubServer p_Server, String p_FolderDocumentId) {
        // Every DocumentObject the server stored for that folder document, in the store's order.
        return p_Server.m_Store.where("DocumentObject", "FolderDocumentId", p_FolderDocumentId);
    }

    private static String value(Rec p_Object, String p_Code) {
        // get() throws when no value has that property code, so a missing property fails the test
        // at this call.
        return p_Object.list("DocumentPropertyValues").stream().filter(v -> v.is("DocumentPropertyCode", p_Code)).findFirst().get().s("DocumentPropertyValue");
    }

    @Test
    public void sendsAFilledInReport() {
        m_App.openTile(R.string.main_menu_report, "Report an incident");
        input("Subject *").setText("Broken window");
        input("Number of people involved").setText("2");
        ((ViewGroup) find(document().getView(), "Date *").getParent()).getChildAt(1).performClick();
        // Clicking the date input opens the picker, and the latest dialog is taken to be that
        // picker.
        DatePickerDialog l_Picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months count from zero, so month 11 with day 1 is stored as month 12 and day 01,
        // as the assertion below expects.
        l_Picker.updateDate(2026, 11, 1);
        l_Picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click("High");
        click("I would like to be contacted");
        // The report form has a second page, where the description field and the send button are.
        click("Next");
        input("What happened").setText("A stone hit it");
        click("Send report");
        assertTrue(m_App.waitUntil(() -> !objects(m_App.server, "FD2006").isEmpty(), 10000));
        Rec l_Report = objects(m_App.server, "FD2006").get(0);
        assertEquals("Broken window", value(l_Report, "ReportSubject"));
        assertEquals("2", value(l_Report, "ReportPersonCount"));
        assertEquals("2026/12/01", value(l_Report, "ReportDate"));
        // The option labelled High is expected to be stored as the value "3".
        assertEquals("3", value(l_Report, "ReportPriority"));
        assertEquals("true", value(l_Report, "ReportFollowUp"));
        assertEquals("A stone hit it", value(l_Report, "ReportDescription"));
        assertEquals("10000001", l_Report.s("user"));
        // On success the document closes, so the container stops holding a document fragment.
        assertTrue(m_App.waitUntil(() -> document() == null, 5000));
    }

    @Test
    public void aRequiredFieldLeftEmptySendsNothing() {
        m_App.openTile(R.string.main_menu_report, "Report an incident");
        // Only the optional count is filled in, leaving the required subject empty.
        input("Number of people involved").setText("2");
        click("Next");
        click("Send report");
        String l_Message = m_App.app.getString(R.string.error_field_required);
        // A refused send shows the required-field message both as a toast and as the error on the
        // empty input.
        assertEquals(l_Message, ShadowToast.getTextOfLatestToast());
        assertEquals(l_Message, input("Subject *").getError().toString());
        // A fixed one-second pause, so a send that goes out anyway would have time to reach the
        // server before the check.
        m_App.waitUntil(() -> false, 1000);
        assertTrue(objects(m_App.server, "FD2006").isEmpty());
        // The document stays open when the send is refused.
        assertTrue(document() != null);
    }

    @Test
    public void aFailedSendWaitsInTheOutboxUntilTheAlarmSendsIt() throws Exception {
        // The retry alarm's intent is fired by hand, because the alarm itself never goes off in
        // the test.
        sendWhileTheServerIsDown().send();
        assertTrue(m_App.waitUntil(() -> !objects(m_Restarted, "FD2007").isEmpty(), 10000));
        assertEquals("Please call me about my shift", value(objects(m_Restarted, "FD2007").get(0), "ContactMessage"));
        assertTrue(m_App.waitUntil(() -> XlDocumentUploadManager.getInputDocumentsOutbox().isEmpty(), 5000));
    }

    @Test
    public void aWaitingDocumentIsSentOnceWhenTheAlarmFiresTwice() throws Exception {
        PendingIntent l_Alarm = sendWhileTheServerIsDown();
        // Firing twice in a row checks that the two retries together still upload the waiting
        // document only once.
        l_Alarm.send();
        l_Alarm.send();
        assertTrue(m_App.waitUntil(() -> XlDocumentUploadManager.getInputDocumentsOutbox().isEmpty(), 10000));
        // A further pause lets a second upload arrive before the records are counted.
        m_App.waitUntil(() -> false, 1000);
        assertEquals(1, objects(m_Restarted, "FD2007").size());
    }

    /** Sends a contact message while the server is down, then brings the server back; gives the outbox's retry alarm. */
    private PendingIntent sendWhileTheServerIsDown() throws Exception {
        m_App.openTile(R.string.main_menu_contact, "Send message");
        input("Message *").setText("Please call me about my shift");
        String l_Address = m_App.server.getAddress();
        // Stopping the server makes the send fail, and the app is expected to answer with a retry
        // alarm and one document in the outbox.
        m_App.server.stop();
        click("Send message");
        ShadowAlarmManager l_Alarms = shadowOf((AlarmManager) m_App.app.getSystemService(AlarmManager.class));
        assertTrue(m_App.waitUntil(() -> l_Alarms.peekNextScheduledAlarm() != null, 10000));
        assertEquals(1, XlDocumentUploadManager.getInputDocumentsOutbox().size());

        // The server comes back on the same port, knowing the app's device.
        m_Restarted = StubServer.start("127.0.0.1", Integer.parseInt(l_Address.substring(l_Address.indexOf(':') + 1)), "HQWARE", null, null);
        // Copies the old server's device records so the new server knows the app's device.
        m_Restarted.m_Store.all("Device").addAll(m_App.server.m_Store.all("Device"));
        return l_Alarms.getNextScheduledAlarm().operation;
    }
}
