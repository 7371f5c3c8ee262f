/*
 * Exercises the chat tab after a logged-in start, against chats seeded in the stub server. It
 * covers the overview list, opening a chat, the items after the activity is stopped and restarted,
 * sending a message, and loading a reply only once the chat is resumed. Setup waits for the bottom
 * tabs, opens the chat tab and waits for a seeded chat title before any test runs. Sent messages
 * are checked on screen and in the server's ThreadItem records. One test also reads the thread
 * back over a second connection, logged in as the other chat member.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.wellenix.TravelAlert.ApplicationControl_LinkDeviceRequest;
import nl.wellenix.TravelAlert.ThreadControl_LoadItemsReply;
import nl.wellenix.TravelAlert.ThreadControl_LoadItemsRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.stubserver.Rec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab: the overview of the user's chats, a chat's items, sending a message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
        m_App.startLoggedIn("anna@example.org", "anna-secret");
        BottomNavigationView l_Tabs = m_App.current.findViewById(R.id.bottomNavigationView);
        // The tab bar must be shown before its chat item can be clicked.
        assertTrue(m_App.waitUntil(l_Tabs::isShown, 5000));
        m_App.current.findViewById(R.id.navigation_hqware_chat).performClick();
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("Weekly planning"), 10000));
    }

    @After
    public void stop() {
        m_App.stop();
    }

    /** Opens the chat of that name from the overview and waits for its last seeded item. */
    private void open(String p_Chat, String p_LastItem) {
        RecyclerView l_List = m_App.current.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        // Clicks every overview row whose title matches exactly. Only rows currently laid out in
        // the recycler are searched, so the chat must be among them.
        for (int i = 0; i < l_List.getChildCount(); i++)
            if (((TextView) l_List.getChildAt(i).findViewById(R.id.chatOverviewItemTitleTextView)).getText().toString().equals(p_Chat))
                l_List.getChildAt(i).performClick();
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains(p_LastItem), 10000));
    }

    private long posted(String p_Thread) {
        // Counts both seeded and posted items of the thread in the server store.
        return m_App.server.m_Store.where("ThreadItem", "ThreadId", p_Thread).size();
    }

    private EditText input() {
        // The message field is looked up inside the input_text container.
        return m_App.current.findViewById(R.id.input_text).findViewById(R.id.chat_message);
    }

    private void send(String p_Text) {
        input().setText(p_Text);
        m_App.current.findViewById(R.id.button_send).performClick();
    }

    @Test
    public void listsTheSeededChats() {
        String l_Screen = m_App.screenText();
        assertTrue(l_Screen.contains("Anna and Bram") && l_Screen.contains("Weekly planning"));
    }

    @Test
    public void opensAChatWithItsItems() {
        open("Anna and Bram", "Good, see you then.");
        String l_Screen = m_App.screenText();
        assertTrue(l_Screen.contains("Hello Bram, are you in the office today?"));
        assertTrue(l_Screen.contains("Yes, from ten o'clock."));
    }

    @Test
    public void showsTheItemsAgainWhenTheUserComesBackToTheChat() {
        open("Anna and Bram", "Good, see you then.");
        Instrumentation l_Home = InstrumentationRegistry.getInstrumentation();
        // Pause, stop, restart, start and resume, in the order Android uses when the user leaves
        // for the home screen and comes back.
        l_Home.callActivityOnPause(m_App.current);
        l_Home.callActivityOnStop(m_App.current);
        l_Home.callActivityOnRestart(m_App.current);
        l_Home.callActivityOnStart(m_App.current);
        l_Home.callActivityOnResume(m_App.current);
        m_App.waitUntil(() -> false, 2000);
        String l_Screen = m_App.screenText();
        assertTrue(l_Screen.contains("Hello Bram, are you in the office today?") && l_Screen.contains("Good, see you then."));
    }

    @Test
    public void sendsAMessageThatBramReads() throws Exception {
        open("Anna and Bram", "Good, see you then.");
        send("Lunch at noon?");
        // Seeded thread T1000 holds three items, so a count of four means the new message was
        // stored. It must also appear in the message list.
        assertTrue(m_App.waitUntil(() -> posted("T1000") == 4
                && AppHarness.textOf(m_App.current.findViewById(R.id.chat_messages)).contains("Lunch at noon?"), 10000));
        Rec l_Item = m_App.server.m_Store.where("ThreadItem", "ThreadItemNumber", "4").get(0);
        // The stored fourth item must carry the logged-in user as its creator.
        assertEquals("10000001", l_Item.s("ThreadItemCreateUserId"));
        // The input is cleared after sending.
        assertEquals("", input().getText().toString());

        // A second connection links another device as user 10000002, so the thread can be read as
        // the other member of the chat.
        XlConnection l_Bram = new XlConnection(m_App.server.getAddress(), "HQWARE");
        ApplicationControl_LinkDeviceRequest l_Link = new ApplicationControl_LinkDeviceRequest(l_Bram);
        l_Link.setApplicationCode("HQWARE");
        l_Link.setDeviceCode("bram-phone");
        l_Link.setUserCode("10000002");
        l_Link.setUserPassword("bram-secret");
        l_Link.send();
        ThreadControl_LoadItemsRequest l_Load = new ThreadControl_LoadItemsRequest(l_Bram);
        l_Load.setApplicationCode("HQWARE");
        l_Load.setDeviceCode("bram-phone");
        l_Load.setThreadId("T1000");
        // Index 3 is the fourth item, the message just sent.
        ThreadControl_LoadItemsReply.ThreadItem l_Read = l_Load.send().getThreadItems().get(3);
        assertEquals("10000001", l_Read.getThreadItemCreateUserId());
        assertEquals("Lunch at noon?", l_Read.getElements().get(0).getProperties().get(0).getDocumentPropertyValue());
    }

    @Test
    public void loadsBramsReplyOnlyWhileTheChatIsShown() {
        open("Anna and Bram", "Good, see you then.");
        send("Lunch at noon?");
        Instrumentation l_Home = InstrumentationRegistry.getInstrumentation();
        // Only pause, so the activity stays paused rather than stopped while the reply is added.
        l_Home.callActivityOnPause(m_App.current);
        assertTrue(m_App.waitUntil(() -> AppHarness.textOf(m_App.current.findViewById(R.id.chat_messages)).contains("Lunch at noon?"), 10000));
        m_App.waitUntil(() -> false, 1000);
        Rec l_Text = new Rec().with("DocumentPropertyCode", "Text").with("DocumentPropertyType", "6").with("DocumentPropertyValue", "Noon is fine.");
        synchronized (m_App.server.m_Store) {
            // Adds the reply straight into the store as item 5 of T1000, under the store's lock.
            // It holds one element whose single Text property carries the reply.
            m_App.server.m_Store.add("ThreadItem", new Rec().with("ThreadId", "T1000").with("ThreadItemNumber", "5")
                    .with("ThreadItemCreateTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS").format(new Date())).with("ThreadItemCreateUserId", "10000002")
                    .with("Elements", List.of(new Rec().with("DocumentElementLocation", "1").with("DocumentElementType", "1").with("Properties", List.of(l_Text)))));
        }
        // While the activity is paused, the reply must not appear within 5 seconds.
        assertFalse(m_App.waitUntil(() -> m_App.screenText().contains("Noon is fine."), 5000));
        // Resuming the activity must make the chat load again and show the reply.
        m_App.resumeCurrent();
        assertTrue(m_App.waitUntil(() -> m_App.screenText().contains("Noon is fine."), 10000));
    }

    @Test
    public void doesNotSendAnEmptyMessage() {
        open("Weekly planning", "Thanks, I will add my hours.");
        send("");
        m_App.waitUntil(() -> false, 2000);
        // Thread T1001 starts with two seeded items; still two after sending an empty text means
        // nothing was posted.
        assertEquals(2, posted("T1001"));
    }
}
