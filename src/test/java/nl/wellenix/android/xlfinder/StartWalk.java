/*
 * Walks the app's start under Robolectric with native graphics, through AppHarness, and records
 * each screen: loading, login, the main screen and two of its tabs. show prints the current
 * activity's visible text and saves a numbered PNG. The walk asserts nothing, and a refused login
 * ends it after one capture.
 */
package nl.wellenix.android.xlfinder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import nl.wellenix.android.xlfinder.app.activities.LoadActivity;
import nl.wellenix.android.xlfinder.app.activities.LoginActivity;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, walked as a user would (not a test; see README): the launcher activity against the local server,
 * the login screen with the seed user given as -Dwalk.user / -Dwalk.password, then the main screen's tabs.
 * Prints each screen's visible text and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {
    private AppHarness m_App;
    /**
     * Counts the saved screens, so the file names sort in the order the screens were shown.
     */
    private int m_Screen;

    @Test
    public void walk() throws Exception {
        m_App = new AppHarness();
        try {
            m_App.launch(LoadActivity.class);
            show("loading");
            // The result is ignored, so a missing login screen still gets captured as whatever
            // activity is current.
            m_App.waitForActivity(LoginActivity.class, 20000);
            show("login");
            // The defaults apply when the system properties are unset.
            m_App.logIn(System.getProperty("walk.user", "anna@example.org"), System.getProperty("walk.password", "anna-secret"));
            if (!m_App.waitForActivity(MainActivity.class, 30000)) { show("login refused"); return; }
            // A condition that is never true serves as a pause that keeps the looper and services
            // running, so the main screen can fill in before capture.
            m_App.waitUntil(() -> false, 1500);
            show("main: menu tab");
            for (int l_Tab : new int[] { R.id.navigation_hqware_chat, R.id.navigation_hqware_settings }) {
                // The tabs are pressed in array order, and the capture name is chosen by comparing
                // the id with the chat tab's.
                m_App.current.findViewById(l_Tab).performClick();
                m_App.waitUntil(() -> false, 2000);
                show(l_Tab == R.id.navigation_hqware_chat ? "main: chat tab" : "main: settings tab");
            }
        } finally {
            // The server stops even when a step throws.
            m_App.stop();
        }
    }

    private void show(String p_Name) throws Exception {
        View l_Root = m_App.current.getWindow().getDecorView();
        System.out.println("== " + p_Name + " (" + m_App.current.getClass().getSimpleName() + ")\n" + m_App.screenText());
        // Math.max keeps both sides at least 1, as createBitmap rejects a zero size, which a view
        // that was never laid out would give.
        Bitmap l_Bitmap = Bitmap.createBitmap(Math.max(1, l_Root.getWidth()), Math.max(1, l_Root.getHeight()), Bitmap.Config.ARGB_8888);
        l_Root.draw(new Canvas(l_Bitmap));
        // Example: the third capture, named "main: menu tab", is saved as 03-main-menu-tab.png,
        // because every run of non-word characters becomes one dash.
        File l_File = new File("target/screens/" + String.format("%02d-", ++m_Screen) + p_Name.replaceAll("\\W+", "-") + ".png");
        // mkdirs creates the directory when it is absent, and its result is ignored.
        l_File.getParentFile().mkdirs();
        // PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream l_Out = new FileOutputStream(l_File)) { l_Bitmap.compress(Bitmap.CompressFormat.PNG, 100, l_Out); }
        System.out.println("   saved " + l_File);
    }
}
