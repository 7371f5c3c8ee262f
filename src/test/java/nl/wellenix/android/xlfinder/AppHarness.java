package nl.wellenix.android.xlfinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.xlfinder.app.activities.LoadActivity;
import nl.wellenix.android.xlfinder.app.activities.LoginActivity;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the part of Android around the app under Robolectric: points the app's server setting at the local
 * server, starts the activities and services the app asks for (Robolectric only records those requests),
 * binds MapLibraryService, and lets the main looper run while the app's background work goes on.
 */
public class AppHarness {
    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    private final Map<Class<?>, ServiceController<? extends Service>> m_Services = new HashMap<>();

    public AppHarness() throws Exception {
        this(StubServer.start("127.0.0.1", 0, "HQWARE", null, null));
    }

    @SuppressWarnings("unchecked")
    public AppHarness(StubServer p_Server) throws Exception {
        server = p_Server;
        // The app keeps its library manager and message handlers in statics, which outlive a test's application.
        XlFinderApp.resetMapLibraryManager();
        Field l_Handlers = XlFinderApp.class.getDeclaredField("handlers");
        l_Handlers.setAccessible(true);
        ((List<?>) l_Handlers.get(null)).clear();
        forget(XlFinderApp.class, "_XlDocumentManager", "_XlDocumentUIManager");
        resetLibraryState();
        forgetServiceStatics();
        answerConnectivityCheck();
        // Android creates the manifest's content providers at process start; Robolectric leaves that to us.
        for (ProviderInfo l_Provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(l_Provider.name), l_Provider.authority);
        app.getSharedPreferences("MAP_LIBRARY_CONFIG", Context.MODE_PRIVATE).edit()
                .putString("MAP_LIBRARY_CONFIG_SERVER_URL", server.getAddress()).commit();
        // bindService hands over the binder of the one service instance; as on Android, the service has
        // handled the start request made before the bind by the time the client gets it.
        ServiceController<MapLibraryService> l_Service = Robolectric.buildService(MapLibraryService.class).create();
        m_Services.put(MapLibraryService.class, l_Service);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MapLibraryService.class),
                l_Service.get().new MapLibraryBinder() {
                    @Override
                    public MapLibraryService getService() {
                        pump();
                        return super.getService();
                    }
                });
    }

    /** The library keeps its state (logged in or not) and the context to read it from in statics that outlive a test's application. */
    private static void resetLibraryState() throws Exception {
        forget(Class.forName("nl.wellenix.android.map.MapLibraryConfig"), "m_This", "_context");
    }

    /** Sets these static fields of the class to null. */
    private static void forget(Class<?> p_Class, String... p_Fields) throws Exception {
        for (String l_Name : p_Fields) {
            Field l_Field = p_Class.getDeclaredField(l_Name);
            l_Field.setAccessible(true);
            l_Field.set(null, null);
        }
    }

    /**
     * The phone is online: the library's reachability check (an https GET it expects 200 from) is answered here,
     * as the machine running the tests may have no internet; other https hosts are unknown. Once per JVM.
     */
    private static void answerConnectivityCheck() {
        try {
            URL.setURLStreamHandlerFactory(p_Protocol -> !"https".equals(p_Protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL p_Url) throws IOException {
                    if (!p_Url.getHost().equals("www.connectivity-check.example")) throw new UnknownHostException(p_Url.getHost());
                    return new HttpURLConnection(p_Url) {
                        @Override public void connect() { connected = true; }
                        @Override public void disconnect() { }
                        @Override public boolean usingProxy() { return false; }
                        @Override public int getResponseCode() { return HTTP_OK; }
                    };
                }
            });
        } catch (Error e) {
            // set by an earlier test in this JVM
        }
    }

    /** Launches the activity as the launcher would and runs the app until it settles. */
    public Activity launch(Class<? extends Activity> p_Activity) {
        current = Robolectric.buildActivity(p_Activity, new Intent(app, p_Activity)).setup().get();
        return current;
    }

    /** Runs the main looper, the requested services and activities, until the condition holds or time runs out. */
    public boolean waitUntil(BooleanSupplier p_Condition, long p_Millis) {
        long l_End = System.currentTimeMillis() + p_Millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            pump();
            if (p_Condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > l_End) return false;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
    }

    @SuppressWarnings("unchecked")
    private void pump() {
        ShadowApplication l_Shadow = shadowOf(app);
        Intent l_Intent;
        while ((l_Intent = l_Shadow.getNextStartedService()) != null) {
            try {
                Class<? extends Service> l_Class = (Class<? extends Service>) Class.forName(l_Intent.getComponent().getClassName());
                ServiceController<? extends Service> l_Controller = m_Services.get(l_Class);
                if (l_Controller == null) m_Services.put(l_Class, l_Controller = Robolectric.buildService(l_Class, l_Intent).create());
                l_Controller.withIntent(l_Intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
        while ((l_Intent = l_Shadow.getNextStartedActivity()) != null) {
            if (l_Intent.getComponent() == null || !l_Intent.getComponent().getPackageName().equals(app.getPackageName())) continue;
            try {
                Class<? extends Activity> l_Class = (Class<? extends Activity>) Class.forName(l_Intent.getComponent().getClassName());
                ActivityController<? extends Activity> l_Controller = Robolectric.buildActivity(l_Class, l_Intent);
                current = l_Controller.setup().get();
            } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
    }

    /** Types the account into the real login screen and presses its button. */
    public void logIn(String p_User, String p_Password) {
        ((EditText) current.findViewById(R.id.email_view)).setText(p_User);
        ((EditText) current.findViewById(R.id.password_view)).setText(p_Password);
        current.findViewById(R.id.sign_in_button).performClick();
    }

    /** Starts the app from its launcher, logs in through the login screen and returns the main screen. */
    public Activity startLoggedIn(String p_User, String p_Password) {
        launch(LoadActivity.class);
        if (!waitForActivity(LoginActivity.class, 20000)) throw new IllegalStateException("no login screen");
        logIn(p_User, p_Password);
        if (!waitForActivity(MainActivity.class, 30000)) throw new IllegalStateException("no main screen");
        return current;
    }

    /** Waits for the current activity to be of the given class. */
    public boolean waitForActivity(Class<? extends Activity> p_Activity, long p_Millis) {
        return waitUntil(() -> current != null && p_Activity.isInstance(current), p_Millis);
    }

    /** The visible text of the current screen, one line a view. */
    public String screenText() {
        StringBuilder l_Text = new StringBuilder();
        collect(current.getWindow().getDecorView(), l_Text);
        return l_Text.toString();
    }

    /** The first shown text view under the view with exactly this text, null when none. */
    public static View find(View p_View, String p_Text) {
        if (!p_View.isShown()) return null;
        if (p_View instanceof TextView && p_Text.contentEquals(((TextView) p_View).getText())) return p_View;
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) {
                View l_Found = find(((ViewGroup) p_View).getChildAt(i), p_Text);
                if (l_Found != null) return l_Found;
            }
        return null;
    }

    /** Waits for the current screen to show the text, then clicks its view, or the parent that listens for it. */
    public void click(String p_Text) {
        if (!waitUntil(() -> find(current.getWindow().getDecorView(), p_Text) != null, 20000))
            throw new AssertionError(p_Text + " in " + screenText());
        View l_View = find(current.getWindow().getDecorView(), p_Text);
        while (!l_View.hasOnClickListeners()) l_View = (View) l_View.getParent();
        l_View.performClick();
    }

    /** Taps the menu tile until the screen shows the text (the tiles act once the inherited documents are in). */
    public void openTile(int p_Tile, String p_Shows) {
        String l_Title = app.getString(p_Tile);
        if (!waitUntil(() -> {
            View l_Screen = current.getWindow().getDecorView();
            if (find(l_Screen, p_Shows) != null) return true;
            View l_Tile = find(l_Screen, l_Title);
            if (l_Tile != null) ((View) l_Tile.getParent()).findViewById(R.id.dashboardItemButton).performClick();
            return false;
        }, 20000))
            throw new AssertionError(p_Shows + " in " + screenText());
    }

    /** The shown inputs of the current screen, in order. */
    public List<EditText> inputs() {
        return inputs(current.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<EditText> inputs(View p_View, List<EditText> p_Found) {
        if (p_View instanceof EditText && p_View.isShown()) p_Found.add((EditText) p_View);
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) inputs(((ViewGroup) p_View).getChildAt(i), p_Found);
        return p_Found;
    }

    /** The visible text inside one view, one line a view. */
    public static String textOf(View p_View) {
        StringBuilder l_Text = new StringBuilder();
        collect(p_View, l_Text);
        return l_Text.toString();
    }

    private static void collect(View p_View, StringBuilder p_Text) {
        if (!p_View.isShown()) return;
        if (p_View instanceof TextView && ((TextView) p_View).getText().length() > 0)
            p_Text.append(((TextView) p_View).getText()).append('\n');
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) collect(((ViewGroup) p_View).getChildAt(i), p_Text);
    }

    /** Resumes the current activity as Android does: its onResume, then its fragments'. */
    public void resumeCurrent() {
        ReflectionHelpers.callInstanceMethod(Activity.class, current, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
    }

    /** The instance of a service the app started or bound, null when none. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> p_Service) {
        ServiceController<? extends Service> l_Controller = m_Services.get(p_Service);
        return l_Controller == null ? null : (T) l_Controller.get();
    }

    /** A device restart: the services end and what the process held in memory is gone; files and settings stay. */
    public void reboot() throws Exception {
        for (ServiceController<? extends Service> l_Controller : m_Services.values()) l_Controller.destroy();
        m_Services.clear();
        current = null;
        XlFinderApp.resetMapLibraryManager();
        resetLibraryState();
        forgetServiceStatics();
    }

    /** The service's trace and update managers, kept in statics with the connection and context they were made with. */
    private static void forgetServiceStatics() throws Exception {
        forget(MapLibraryService.class, "m_TraceManager", "m_UpdateManager");
    }

    public void stop() {
        server.stop();
    }
}
