package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

/** The map: location messages of the visible area, their search list and documents; an organisation's location map. */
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

    @Test
    public void searchListShowsTheAreaMessagesAndOpensOne() throws Exception {
        AppCompatActivity l_Main = (AppCompatActivity) m_App.current;
        MapsFragment l_Maps = new MapsFragment();
        Bundle l_Args = new Bundle();
        l_Args.putBoolean("ObtainLocationMessagesForArea", true);
        l_Maps.setArguments(l_Args);
        l_Main.getSupportFragmentManager().beginTransaction().replace(R.id.container, l_Maps).addToBackStack("stack").commit();
        assertTrue(m_App.waitUntil(l_Maps::isResumed, 5000));
        MapHost l_Map = new MapHost();
        l_Map.ready(l_Maps.getView().findViewById(R.id.map_route));
        assertTrue(m_App.waitUntil(() -> l_Map.markers.size() == 2, 10000));
        shadowOf(l_Main).clickMenuItem(R.id.action_search);
        assertTrue(m_App.waitUntil(() -> l_Main.findViewById(R.id.search_results) != null, 5000));
        ListView l_List = l_Main.findViewById(R.id.search_results);
        assertEquals(2, l_List.getCount());
        String l_Text = m_App.screenText();
        assertTrue(l_Text, l_Text.contains("Library entrance") && l_Text.contains("Canal Museum") && !l_Text.contains("Cafe de la Gare"));
        int l_Library = 0;
        for (int i = 0; i < l_List.getChildCount(); i++)
            if (((TextView) l_List.getChildAt(i).findViewById(R.id.organisation_name)).getText().toString().equals("Library entrance")) l_Library = i;
        l_List.performItemClick(l_List.getChildAt(l_Library), l_Library, l_List.getItemIdAtPosition(l_Library));
        View l_Message = l_Main.findViewById(R.id.location_message);
        assertEquals("Library entrance", ((TextView) l_Message.findViewById(R.id.title)).getText().toString());
        l_Message.performClick();
        assertTrue(m_App.screenText(), m_App.waitUntil(() -> m_App.screenText().contains("Welcome to the library."), 10000));
    }

    @Test
    public void locationMapShowsTheMapEntries() {
        m_App.current = Robolectric.buildActivity(LocalMapActivity.class,
                new Intent(m_App.app, LocalMapActivity.class).putExtra("LocationMapCode", "LIBRARY")).setup().get();
        RelativeLayout l_Buttons = m_App.current.findViewById(R.id.map_buttons);
        assertTrue(m_App.waitUntil(() -> l_Buttons.getChildCount() == 2, 10000));
        assertNotNull(((ImageView) m_App.current.findViewById(R.id.map_image)).getDrawable());
        assertEquals("GF3000", l_Buttons.getChildAt(0).getTag());
        assertEquals("GF3003", l_Buttons.getChildAt(1).getTag());
        ((Button) l_Buttons.getChildAt(1)).performClick();
        assertTrue(m_App.waitForActivity(LocalMapDocumentActivity.class, 5000));
        assertTrue(m_App.screenText().contains("Reading room"));
        assertTrue(m_App.screenText(), m_App.waitUntil(() -> m_App.screenText().contains("Newspapers are on the long table."), 10000));
    }
}
