/*
 * Stands in for the map renderer under Robolectric. ready first fills the camera and bitmap
 * factories' empty static interface fields with proxies. It then builds a GoogleMap over a proxy
 * delegate and hands it to every callback waiting in the MapView's lifecycle helper. Each proxy
 * comes from fake, which records added markers, polylines and framed bounds in the public lists
 * and answers everything else with proxies, zero, false or null. The map-loaded callback the app
 * sets through any proxy is kept in m_Loaded and m_OnLoaded and fired at the end of ready. So it
 * fires only if set before then, for example from onMapReady.
 */
package nl.wellenix.android.xlfinder;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the part of Google Play services' map renderer, which a Robolectric host lacks (the served MapView then
 * stays empty): hands a MapView's waiting OnMapReadyCallbacks a GoogleMap whose markers live in memory, then
 * reports the map as loaded. Nothing is drawn; the renderer's internal interfaces are answered by proxies.
 */
public final class MapHost {
    /** The markers put on the map, in order. */
    public final List<MarkerOptions> markers = new ArrayList<>();
    /** The lines drawn on the map, in order. */
    public final List<PolylineOptions> polylines = new ArrayList<>();
    /** The bounds the camera was asked to frame, in order. */
    public final List<LatLngBounds> bounds = new ArrayList<>();
    /**
     * The loaded callback and the method to invoke on it. Both are set when the app calls
     * setOnMapLoadedCallback on any proxy, and are null until then.
     */
    private Object m_Loaded;
    private Method m_OnLoaded;

    /** Makes the map of the view ready and loaded, as the renderer would once it has drawn the first tiles. */
    @SuppressWarnings("unchecked")
    public GoogleMap ready(MapView p_View) throws Exception {
        // Only static interface fields that are still null are filled, so a second ready keeps the
        // proxies made by the first.
        for (Class<?> l_Factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class})
            for (Field l_Field : l_Factory.getDeclaredFields())
                if (Modifier.isStatic(l_Field.getModifiers()) && l_Field.getType().isInterface()) {
                    l_Field.setAccessible(true);
                    if (l_Field.get(null) == null) l_Field.set(null, fake(l_Field.getType(), new HashMap<>()));
                }
        // A fresh delegate for each call, so each ready yields a new GoogleMap, while the
        // recording lists are shared across calls.
        GoogleMap l_Map = new GoogleMap((IGoogleMapDelegate) fake(IGoogleMapDelegate.class, new HashMap<>()));
        for (Field l_Field : MapView.class.getDeclaredFields()) {
            // Fields are chosen by type, not by name: any helper field of the MapView, and inside
            // it every List field, is taken as holding waiting callbacks.
            if (!DeferredLifecycleHelper.class.isAssignableFrom(l_Field.getType())) continue;
            l_Field.setAccessible(true);
            Object l_Helper = l_Field.get(p_View);
            for (Field l_List : l_Helper.getClass().getDeclaredFields()) {
                if (!List.class.isAssignableFrom(l_List.getType())) continue;
                l_List.setAccessible(true);
                List<OnMapReadyCallback> l_Waiting = (List<OnMapReadyCallback>) l_List.get(l_Helper);
                // Iterates over a copy, so a callback that changes the list while it runs does not
                // break the loop. The list is cleared afterwards, so each callback gets the map
                // once.
                for (OnMapReadyCallback l_Callback : new ArrayList<>(l_Waiting)) l_Callback.onMapReady(l_Map);
                l_Waiting.clear();
            }
        }
        // Fired last, after all ready callbacks have run; if no loaded callback was set, nothing
        // signals the map as loaded.
        if (m_Loaded != null)
            m_OnLoaded.invoke(m_Loaded);
        return l_Map;
    }

    private Object fake(Class<?> p_Type, Map<String, Object> p_Answers) {
        // Each proxy answers one interface. p_Answers holds fixed return values by method name,
        // consulted after the Object methods and the loaded-callback capture.
        return Proxy.newProxyInstance(p_Type.getClassLoader(), new Class<?>[]{p_Type}, (p_Proxy, p_Method, p_Args) -> {
            String l_Name = p_Method.getName();
            Class<?> l_Return = p_Method.getReturnType();
            // Identity equality and hash, so proxies behave as distinct keys in maps and lists.
            if (l_Name.equals("equals")) return p_Proxy == p_Args[0];
            if (l_Name.equals("hashCode")) return System.identityHashCode(p_Proxy);
            if (l_Name.equals("toString")) return p_Type.getSimpleName();
            if (l_Name.equals("setOnMapLoadedCallback")) {
                m_Loaded = p_Args[0];
                // The callback interface's first declared method is taken as the one to call,
                // which assumes that interface declares exactly one.
                m_OnLoaded = p_Method.getParameterTypes()[0].getDeclaredMethods()[0];
            }
            // Fixed answers win over recording, so a marker proxy's named getters return the
            // values stored for them.
            if (p_Answers.containsKey(l_Name)) return p_Answers.get(l_Name);
            if (l_Name.equals("addPolyline")) polylines.add((PolylineOptions) p_Args[0]);
            if (l_Name.equals("newLatLngBounds")) bounds.add((LatLngBounds) p_Args[0]);
            if (l_Name.equals("addMarker")) {
                // the marker delegate's getters of position, snippet and title
                MarkerOptions l_Options = (MarkerOptions) p_Args[0];
                markers.add(l_Options);
                Map<String, Object> l_Marker = new HashMap<>();
                l_Marker.put("zzj", l_Options.getPosition());
                l_Marker.put("zzl", l_Options.getSnippet());
                l_Marker.put("zzm", l_Options.getTitle());
                return fake(l_Return, l_Marker);
            }
            // Any other interface return gets a fresh empty proxy, so chained calls on results
            // never meet null.
            if (l_Return.isInterface()) return fake(l_Return, new HashMap<>());
            // A one-element array of the primitive type yields its default value, such as 0, 0.0
            // or false. Void and object returns give null.
            return l_Return.isPrimitive() && l_Return != void.class ? Array.get(Array.newInstance(l_Return, 1), 0) : null;
        });
    }
}
