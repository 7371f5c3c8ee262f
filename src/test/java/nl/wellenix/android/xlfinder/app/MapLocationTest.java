/*
 * Robolectric tests of the map screens, each starting logged in against the stub server. The route
 * test opens a route document, switches to the map fragment through its floating button and reads
 * what the map drew through MapHost: one polyline, the bounds it was fitted to and the area
 * messages as markers. It then searches, picks a message from the results and opens its document.
 * The location map test builds LocalMapActivity for a map code, waits for its image and entry
 * buttons, and follows one button to its document.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static nl.wellenix.android.xlfinder.AppHarness.find;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;

import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.MapHost;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.LocalMapActivity;
import nl.wellenix.android.xlfinder.app.activities.LocalMapDocumentActivity;
import nl.wellenix.android.xlfinder.app.fragments.MapsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map: a route document's route with the location messages of the area, their search list and documents; an organisation's location map. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {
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

    /** The first shown floating action button under the view, null when none. */
    private static FloatingActionButton fab(View p_View) {
        // Depth-first, gives the first shown floating action button in child order, or null.
        if (p_View instanceof FloatingActionButton && p_View.isShown()) return (FloatingActionButton) p_View;
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) {
                FloatingActionButton l_Found = fab(((ViewGroup) p_View).getChildAt(i));
                if (l_Found != null) return l_Found;
            }
        return null;
    }

    @Test
    public void routeDocumentShowsTheRouteAndTheAreaMessagesOnTheMap() throws Exception {
        AppCompatActivity l_Main = (AppCompatActivity) m_App.current;
        View l_Screen = l_Main.getWindow().getDecorView();
        m_App.openTile(R.string.main_menu_contact, "Walking route");
        m_App.click("Walking route");
        // Waits until the route document's text and its floating button are both on screen.
        assertTrue(m_App.waitUntil(() -> find(l_Screen, "From the station through the old town to the library.") != null && fab(l_Screen) != null, 20000));
        fab(l_Screen).performClick();
        // The map is only handed over below once the map fragment is in the container and resumed.
        assertTrue(m_App.waitUntil(() -> l_Main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MapsFragment
                && l_Main.getSupportFragmentManager().findFragmentById(R.id.container).isResumed(), 5000));
        MapHost l_Map = new MapHost();
        l_Map.ready(l_Main.findViewById(R.id.map_route));
        assertEquals(1, l_Map.polylines.size());
        // The three route points are expected in this exact order.
        assertEquals(Arrays.asList(new LatLng(52.1664, 4.4818), new LatLng(52.1622, 4.4870), new LatLng(52.1583, 4.4931)), l_Map.polylines.get(0).getPoints());
        // The bounds span the points' extremes: the south-west corner takes the lowest latitude
        // and longitude, 52.1583 and 4.4818, and the north-east corner the highest, 52.1664 and
        // 4.4931.
        assertEquals(Arrays.asList(new LatLngBounds(new LatLng(52.1583, 4.4818), new LatLng(52.1664, 4.4931))), l_Map.bounds);
        // the Welcome document of the Canal Museum's message lists this route among its ValidRoutes
        assertTrue(m_App.waitUntil(() -> l_Map.markers.size() == 2, 10000));
        shadowOf(l_Main).clickMenuItem(R.id.action_search);
        assertTrue(m_App.waitUntil(() -> l_Main.findViewById(R.id.search_results) != null, 5000));
        ListView l_List = l_Main.findViewById(R.id.search_results);
        // The search shows the two messages near the route, leaving out a third one.
        assertEquals(2, l_List.getCount());
        String l_Text = m_App.screenText();
        assertTrue(l_Text, l_Text.contains("Library entrance") && l_Text.contains("Canal Museum") && !l_Text.contains("Cafe de la Gare"));
        // Index of the library row among the laid-out rows; it stays 0 when no row matches.
        int l_Library = 0;
        for (int i = 0; i < l_List.getChildCount(); i++)
            if (((TextView) l_List.getChildAt(i).findViewById(R.id.organisation_name)).getText().toString().equals("Library entrance")) l_Library = i;
        l_List.performItemClick(l_List.getChildAt(l_Library), l_Library, l_List.getItemIdAtPosition(l_Library));
        View l_Message = l_Main.findViewById(R.id.location_message);
        assertEquals("Library entrance", ((TextView) l_Message.findViewById(R.id.title)).getText().toString());
        // Clicking the message card opens the message's document, whose text is awaited below.
        l_Message.performClick();
        assertTrue(m_App.screenText(), m_App.waitUntil(() -> m_App.screenText().contains("Welcome to the library."), 10000));
    }

    @Test
    public void locationMapShowsTheMapEntries() {
        // the server answers once the activity is laid out, as a real network would: the map is scaled to the view's size
        synchronized (m_App.server.m_Store) {
            // Holding the store lock keeps server threads that need the store waiting until
            // setup() returns.
            m_App.current = Robolectric.buildActivity(LocalMapActivity.class,
                    new Intent(m_App.app, LocalMapActivity.class).putExtra("LocationMapCode", "LIBRARY")).setup().get();
        }
        RelativeLayout l_Buttons = m_App.current.findViewById(R.id.map_buttons);
        // One button per map entry is added once the server's reply is handled.
        assertTrue(m_App.waitUntil(() -> l_Buttons.getChildCount() == 2, 10000));
        assertNotNull(((ImageView) m_App.current.findViewById(R.id.map_image)).getDrawable());
        // The buttons carry their entry codes as tags, in this order.
        assertEquals("GF3000", l_Buttons.getChildAt(0).getTag());
        assertEquals("GF3003", l_Buttons.getChildAt(1).getTag());
        ((Button) l_Buttons.getChildAt(1)).performClick();
        // The second entry's button opens the document activity for that entry.
        assertTrue(m_App.waitForActivity(LocalMapDocumentActivity.class, 5000));
        assertTrue(m_App.screenText().contains("Reading room"));
        assertTrue(m_App.screenText(), m_App.waitUntil(() -> m_App.screenText().contains("Newspapers are on the long table."), 10000));
    }
}
