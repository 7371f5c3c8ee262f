/*
 * Robolectric tests for the menu tab's Requests, Planning and Bookings lists. Tiles open a list,
 * rows open a request's properties or its lines, and forms create, edit or delete objects on the
 * stub server. Helpers find views by exact text, climb to a clickable parent, fill the input
 * beside a label, answer the date and time dialogs, and drag across RecyclerViews. Checks read
 * either the screen text from AppHarness.screenText or records in the server's Store. lastViewed
 * saves the calendar's state before a tile opens, so Planning and Bookings start on a chosen day,
 * and two tests drive the activity's lifecycle by hand.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsCalendarView;
import nl.wellenix.stubserver.Rec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The menu tab's Requests, Planning and Bookings lists against the local server. */
@RunWith(RobolectricTestRunner.class)
public class MenuListsTest {
    /**
     * A new harness for each test, logged in by start and released by stop.
     */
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

    /** Taps the menu tile with this title. */
    private void tile(String p_Title) {
        ((View) shown(p_Title).getParent()).findViewById(R.id.dashboardItemButton).performClick();
    }

    /** Taps the button, tab or list row that shows this text. */
    private void tap(String p_Text) {
        // shown waits up to 10 s and fails the test if the text never appears, so the climb always
        // starts from a real view.
        View l_View = shown(p_Text);
        while (!l_View.isClickable()) l_View = (View) l_View.getParent();
        // The climb uses isClickable, so it stops at the first ancestor marked clickable, for
        // example a list row around its label.
        l_View.performClick();
    }

    private boolean sees(String p_Text) {
        // Waits up to 10 s for the whole screen text to contain p_Text. Expected strings below put
        // line breaks between a row's texts, so they only match the way screenText lays a row out.
        return m_App.waitUntil(() -> m_App.screenText().contains(p_Text), 10000);
    }

    /** Waits for a view showing this text: the last in the tree (a tab or row after a title of the same name). */
    private TextView shown(String p_Text) {
        // The text is the failure message, so a failing test names what was missing. The search
        // runs again because the lambda's result is not kept.
        assertTrue(p_Text, m_App.waitUntil(() -> find(m_App.current.getWindow().getDecorView(), p_Text) != null, 10000));
        return find(m_App.current.getWindow().getDecorView(), p_Text);
    }

    /**
     * Every child is visited and a later match replaces an earlier one, so the last matching view
     * in tree order wins. For example, a title "Requests" followed by a tab "Requests" returns the
     * tab.
     */
    private static TextView find(View p_View, String p_Text) {
        // contentEquals compares directly with the CharSequence, styled text included, and isShown
        // skips views that are hidden.
        if (p_View instanceof TextView && p_Text.contentEquals(((TextView) p_View).getText()) && p_View.isShown()) return (TextView) p_View;
        TextView l_Found = null;
        // The instanceof check in the loop condition means non-groups are never cast and return
        // only their own match.
        for (int i = 0; p_View instanceof ViewGroup && i < ((ViewGroup) p_View).getChildCount(); i++) {
            TextView l_Child = find(((ViewGroup) p_View).getChildAt(i), p_Text);
            if (l_Child != null) l_Found = l_Child;
        }
        return l_Found;
    }

    /** The input beside the form label with this text. */
    private View input(String p_Label) {
        // The label and its input must be siblings in one row, with the input right after the
        // label. Past the last child, getChildAt returns null.
        View l_Label = shown(p_Label);
        ViewGroup l_Row = (ViewGroup) l_Label.getParent();
        return l_Row.getChildAt(l_Row.indexOfChild(l_Label) + 1);
    }

    /** Picks a day of December 2026 and an hour in the date and time dialogs of the form field with this label. */
    private void pick(String p_Label, int p_Day, int p_Hour) {
        // Tapping the input opens the date dialog first, then the time dialog.
        input(p_Label).performClick();
        assertTrue(m_App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 5000));
        DatePickerDialog l_Date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 11 is December: pick("From *", 28, 9) sets 28 December
        // 2026.
        l_Date.updateDate(2026, 11, p_Day);
        l_Date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(m_App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog, 5000));
        TimePickerDialog l_Time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so an hour of 9 gives 09:00.
        l_Time.updateTime(p_Hour, 0);
        // Confirming the time dialog completes the field.
        l_Time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Drags a finger across the list from one x to another at height y, and lets the list settle. */
    private void drag(RecyclerView p_List, float p_From, float p_To, float p_Y) {
        // The current uptime serves as the gesture's down time, and each later event is timed from
        // it.
        long l_Time = SystemClock.uptimeMillis();
        p_List.dispatchTouchEvent(MotionEvent.obtain(l_Time, l_Time, MotionEvent.ACTION_DOWN, p_From, p_Y, 0));
        // Ten moves, 20 ms apart, at equal tenths of the distance. From 900 to 100 the x values
        // are 820, 740 and so on down to 100, reached at +200 ms.
        for (int i = 1; i <= 10; i++)
            p_List.dispatchTouchEvent(MotionEvent.obtain(l_Time, l_Time + i * 20, MotionEvent.ACTION_MOVE, p_From + (p_To - p_From) * i / 10, p_Y, 0));
        // The finger lifts 20 ms after the last move, at the target x.
        p_List.dispatchTouchEvent(MotionEvent.obtain(l_Time, l_Time + 220, MotionEvent.ACTION_UP, p_To, p_Y, 0));
        // Running the main looper through one second of fake time lets posted work, such as a
        // scroll or swipe animation, finish before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The calendar's state as the app keeps it: the day the user last looked at. */
    private void lastViewed(int p_Year, int p_Month, int p_Day) {
        // The month is taken 1-based and turned into GregorianCalendar's 0-based month, so (2026,
        // 12, 9) gives 9 December 2026.
        Date l_Day = new GregorianCalendar(p_Year, p_Month - 1, p_Day).getTime();
        // The same day is passed for all three dates with Month scope, and the state is saved
        // through the app context before a tile opens the calendar.
        XlFolderDocumentObjectsCalendarView.persistState(l_Day, l_Day, l_Day, XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope.Month, m_App.app);
    }

    @Test
    public void requestsShowsTheUsersRequests() {
        tile("Requests");
        assertTrue(sees("Training\n08-12-2026 09:00 - 08-12-2026 17:00\nGoedgekeurd"));
        // The Overtime row must be listed, but nothing dated 15-12-2026 may appear.
        assertTrue(sees("Overtime") && !m_App.screenText().contains("15-12-2026"));
    }

    @Test
    public void aRequestShowsItsProperties() {
        tile("Requests");
        tap("Training");
        // The property sheet shows each label, marked * when required, above its value, with dates
        // written out in full.
        assertTrue(sees("Kind of request *\nTraining\nFrom *\n08 December 2026 09:00"));
    }

    @Test
    public void anEditedRequestShowsItsNewValue() {
        tile("Requests");
        tap("Training");
        ((EditText) input("Kind of request *")).setText("Training day");
        // Sending asks for confirmation in an AlertDialog, and its positive button confirms.
        tap("Send request");
        assertTrue(m_App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked on the server: object O3002's RequestTypeName property must hold the new text.
        assertTrue(m_App.waitUntil(() -> "Training day".equals(value("O3002", "RequestTypeName")), 10000));
    }

    private String value(String p_Object, String p_Code) {
        // Returns the value of the first property with this code among the object's values, or
        // null when none has it.
        for (Rec v : m_App.server.m_Store.find("DocumentObject", "FolderDocumentObjectId", p_Object).list("DocumentPropertyValues"))
            if (v.is("DocumentPropertyCode", p_Code)) return v.s("DocumentPropertyValue");
        return null;
    }

    @Test
    public void aNewRequestShowsUpInTheList() {
        tap("New request");
        ((EditText) input("Kind of request *")).setText("Sick leave");
        // From 28 December 2026 at 9:00 until 17:00 on the same day.
        pick("From *", 28, 9);
        pick("Until *", 28, 17);
        tap("Send request");
        // The request counts as stored once document FD2001 has 5 objects on the server, and only
        // then is the list reopened.
        assertTrue(m_App.waitUntil(() -> m_App.server.m_Store.where("DocumentObject", "FolderDocumentId", "FD2001").size() == 5, 10000));
        tile("Requests");
        assertTrue(sees("Sick leave\n28-12-2026 09:00 - 28-12-2026 17:00"));
    }

    @Test
    public void anAddedCommentShowsUpInTheRequestLines() {
        tile("Requests");
        tap("Leave");
        tap("Request lines");
        // Waits for an existing line, so the list has loaded before a new line is added.
        shown("Aangemaakt");
        // The add action is found in the activity, not inside the list.
        m_App.current.findViewById(R.id.action_add).performClick();
        ((EditText) input("Comment *")).setText("Please hurry");
        tap("Send");
        // A line showing "Commentaar" must appear after the send.
        assertTrue(sees("Commentaar"));
    }

    @Test
    public void aSwipedCommentIsDeleted() {
        tile("Requests");
        tap("Leave");
        tap("Request lines");
        View l_Row = shown("Aangemaakt");
        while (!(l_Row.getParent() instanceof RecyclerView)) l_Row = (View) l_Row.getParent();
        // Climbs from the label to the list's direct child, which is the whole row. It then drags
        // from 5 px inside the row's right edge to 5% of its width at the row's vertical middle, a
        // right-to-left swipe.
        drag((RecyclerView) l_Row.getParent(), l_Row.getWidth() - 5, l_Row.getWidth() * 0.05f, l_Row.getY() + l_Row.getHeight() / 2f);
        // The swipe must delete object O3011 on the server, and then the row must leave the
        // screen.
        assertTrue(m_App.waitUntil(() -> m_App.server.m_Store.find("DocumentObject", "FolderDocumentObjectId", "O3011") == null, 10000));
        assertTrue(m_App.waitUntil(() -> !m_App.screenText().contains("Aangemaakt"), 10000));
    }

    @Test
    public void planningShowsTheShiftsOfTheDay() {
        // Starts the calendar on 9 December 2026, so Planning must list that day's shift and
        // nothing dated the 11th.
        lastViewed(2026, 12, 9);
        tile("Planning");
        assertTrue(sees("Late shift\n09-12-2026 15:00 - 09-12-2026 23:00\nReception"));
        assertTrue(!m_App.screenText().contains("11-12-2026"));
    }

    @Test
    public void bookingsShowsTheDayAndItsTimeBookings() {
        // Starts on Monday 7 December 2026, so Bookings opens on that day.
        lastViewed(2026, 12, 7);
        tile("Bookings");
        assertTrue(sees("Maandag\n07-12-2026 08:00 - 07-12-2026 17:00\nVerwerkt"));
        tap("Maandag");
        tap("Time bookings");
        // The day's two time bookings are split around a half-hour gap.
        assertTrue(sees("07-12-2026 08:00 - 07-12-2026 12:00") && sees("07-12-2026 12:30 - 07-12-2026 17:00"));
    }

    @Test
    public void theClockedInTimeStandsStillWhileTheMenuIsPaused() {
        // The row of wizard buttons. "Clock in" appearing shows that it has loaded.
        View l_Wizards = m_App.current.findViewById(R.id.wizardButtonLinearLayout);
        assertTrue(m_App.waitUntil(() -> AppHarness.textOf(l_Wizards).contains("Clock in"), 10000));
        synchronized (m_App.server.m_Store) {
            // Adds a clock-in object for the user, stamped with the current time in this format,
            // so the elapsed time shown starts at 0:00:.
            m_App.server.m_Store.add("DocumentObject", new Rec().with("FolderDocumentObjectId", "O3099").with("FolderDocumentId", "FD2005")
                    .with("FolderDocumentObjectCreateTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS").format(new Date())).with("user", "10000001"));
        }
        // The instrumentation calls the lifecycle methods directly, with no real navigation.
        Instrumentation l_Home = InstrumentationRegistry.getInstrumentation();
        l_Home.callActivityOnPause(m_App.current);
        m_App.resumeCurrent();
        // Pause, resume, pause: the resume reloads the buttons, which now find the new object, and
        // the activity ends up paused.
        l_Home.callActivityOnPause(m_App.current);
        // The running time appears as 0:00:..., moments after the create time.
        assertTrue(m_App.waitUntil(() -> AppHarness.textOf(l_Wizards).contains("0:00:"), 10000));
        String l_Shown = AppHarness.textOf(l_Wizards);
        m_App.waitUntil(() -> false, 2500);
        // After 2.5 s the text must be unchanged, so the time stands still while the activity is
        // paused.
        assertEquals(l_Shown, AppHarness.textOf(l_Wizards));
    }

    @Test
    public void leavingTheMenuWhileItsButtonsLoadDropsTheAnswer() {
        View l_Wizards = m_App.current.findViewById(R.id.wizardButtonLinearLayout);
        assertTrue(m_App.waitUntil(() -> AppHarness.textOf(l_Wizards).contains("Clock in"), 10000));
        Instrumentation l_Home = InstrumentationRegistry.getInstrumentation();
        // the resume asks for the buttons again; the server answers once the screen is gone
        synchronized (m_App.server.m_Store) {
            l_Home.callActivityOnPause(m_App.current);
            m_App.resumeCurrent();
            l_Home.callActivityOnPause(m_App.current);
            // performStop and performDestroy are not public, so they are called by reflection on
            // Activity, with the parameter types given.
            ReflectionHelpers.callInstanceMethod(Activity.class, m_App.current, "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "stop"));
            ReflectionHelpers.callInstanceMethod(Activity.class, m_App.current, "performDestroy");
        }
        // There is no assertion: the test passes if the answer that arrives after the lock is
        // released is handled within these 3000 ms without an error.
        m_App.waitUntil(() -> false, 3000);
    }

    @Test
    public void theCalendarMovesToTheNextMonthAndPicksADay() {
        // Starts on November 2026, one month before the data the test expects.
        lastViewed(2026, 11, 20);
        tile("Planning");
        assertTrue(sees("November 2026"));
        RecyclerView l_Calendar = m_App.current.findViewById(R.id.calendarView);
        // A right-to-left drag across 80% of the calendar's width, at half its height, must turn
        // to the next month.
        drag(l_Calendar, l_Calendar.getWidth() * 0.9f, l_Calendar.getWidth() * 0.1f, l_Calendar.getHeight() / 2f);
        TextView l_Month = m_App.current.findViewById(R.id.calendarMonthTextView);
        assertTrue(m_App.waitUntil(() -> l_Month.getText().toString().equals("December 2026"), 5000));
        // Looks for "16" only in the calendar's first child.
        View l_Day = find(l_Calendar.getChildAt(0), "16");
        while (!l_Day.isClickable()) l_Day = (View) l_Day.getParent();
        // Picking the day must list that day's shift below the calendar.
        l_Day.performClick();
        assertTrue(sees("Late shift\n16-12-2026 15:00 - 16-12-2026 23:00"));
    }
}
