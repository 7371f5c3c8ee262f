/*
 * Shows an organisation's location messages as markers on an embedded map, optionally over a route
 * drawn from KML passed in the fragment arguments. Selecting a marker shows the message's title
 * and description, and from there the user can open its document or start directions. onCreate
 * reads the arguments, profile settings, cached app images and the organisation. Once the map has
 * loaded, onCreateView's callbacks draw the KML and ask the organisation manager for messages in a
 * fixed area; the results arrive in onLocationMessagesForAreaObtained and go to createMarkers.
 * Markers link back to messages through the message id stored as the snippet, and the selection
 * held in _activeMarker and _activeLocationMessage is shared by the click handlers, the search
 * callback and setMarkerIcon.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.kml.KmlContainer;
import com.google.maps.android.kml.KmlLayer;
import com.google.maps.android.kml.KmlLineString;
import com.google.maps.android.kml.KmlPlacemark;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.wellenix.android.map.MapGeofence;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xlorganisation.Geofence;
import nl.wellenix.android.map.xlorganisation.LocationMapSegment;
import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.map.xlorganisation.XlOrganisation;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManager;
import nl.wellenix.android.map.xlorganisation.XlOrganisationObtainLocationMessagesListener;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;

public class MapsFragment extends Fragment implements XlOrganisationObtainLocationMessagesListener, OrganisationSearchFragment.OnOrganisationSelectedListener, MapUpdateHandler {
    /**
     * Drives only the location button's cycle in onCreateView and the icon picked in
     * setMapInCorrectState; no shown code assigns Compass.
     */
    private enum viewModes {
        Overview,
        UpdateLocation,
        Compass,
        WalkingRoute
    }

    /**
     * Starts as Overview, but onCreate switches it to WalkingRoute when the arguments carry a KML
     * route.
     */
    private viewModes _viewMode = viewModes.Overview;

    private View _rootView;
    private MapView _mapView;
    private GoogleMap _googleMap;
    private TextView _locationTitle;
    private TextView _locationDescription;
    private LinearLayout _locationMessage;
    private ImageView _locationButton;
    private ImageView _routeCar;
    private ImageView _routePublicTransport;
    private ImageView _routeWalk;

    private String _title;

    /**
     * Current selection: the message shown in the info panel and the marker drawn with a selected
     * icon. Marker clicks and search results set it; a plain map click clears it.
     */
    private XlLocationMessage _activeLocationMessage = null;
    private Marker _activeMarker = null;

    /**
     * Defaults, replaced in onCreate when the profile's custom properties carry the same keys.
     */
    private int _AutoSelectDistance = 25;
    private int _AutoUpdateInterval = 5;

    /**
     * Deserialized image catalogue read from the "AppImages" file; setMarkerIcon looks up
     * per-document marker images in it, and it stays null when the file is missing or unreadable.
     */
    private XlDocument _appImages;
    /**
     * Every distinct message that has been given a marker, keyed by message id, used to map a
     * marker's snippet back to its message.
     */
    private ArrayList<XlLocationMessage> _locationMessages;
    /**
     * The list last handed to createMarkers from an area result; it feeds the search screen and,
     * while empty, lets the next area result through.
     */
    private ArrayList<XlLocationMessage> _loadedLocationMessages;
    private XlOrganisationManager _xlOrganisationManager;

    /**
     * Markers currently on the map, kept so they can be re-iconed or removed; each marker's title
     * is "active" or "inactive" and its snippet is a message id.
     */
    private ArrayList<Marker> _markers;

    /**
     * Non-empty only when a route was passed in; it switches on route drawing, route filtering of
     * messages and keeps createMarkers from moving the camera.
     */
    private String _routeKML = "";
    private String _routeDocumentCode = "";

    private boolean _obtainLocationMessagesForArea = false;

    private XlDocumentManager _documentManager;
    private XlOrganisation _organisation;

    /**
     * Folder documents cached by folder document id while route messages are filtered, so
     * setMarkerIcon can skip a second getDocument call.
     */
    private HashMap<String, XlDocument> _folderDocuments = new HashMap<>();

    /**
     * Screen density used to turn 50 dp of camera padding into pixels, for example 2.0 gives 100
     * px.
     */
    private float _density = Resources.getSystem().getDisplayMetrics().density;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing arguments bundle makes containsKey throw; the catch only logs it, so the
        // defaults (overview mode, no route, no title) stay in place.
        Bundle bundle = this.getArguments();
        try {
            if (bundle.containsKey("KML")){
                _routeKML = bundle.getString("KML");
                _routeDocumentCode = bundle.getString("DocumentCode");
                _viewMode = viewModes.WalkingRoute;
            }
            if (bundle.containsKey("ObtainLocationMessagesForArea")){
                _obtainLocationMessagesForArea = bundle.getBoolean("ObtainLocationMessagesForArea");
            }
            if (bundle.containsKey("Title")){
                _title = bundle.getString("Title");
            }
        }
        catch (Exception exp) {
            exp.printStackTrace();
        }

        // Only the two named keys are read, each value parsed as a base-10 int; any other key is
        // ignored.
        HashMap<String, String> customprofileproperties = XlFinderApp.getMapLibraryManager().getCustomProfileProperties();
        for (Map.Entry<String, String> customprofileproperty : customprofileproperties.entrySet()) {
            if (customprofileproperty.getKey().equals("AutoSelectDistance")) {
                _AutoSelectDistance = Integer.parseInt(customprofileproperty.getValue());
            } else if (customprofileproperty.getKey().equals("AutoUpdateInterval")) {
                _AutoUpdateInterval = Integer.parseInt(customprofileproperty.getValue());
            }
        }

        // The image catalogue is optional: if the file is absent or fails to deserialize,
        // _appImages stays null and setMarkerIcon falls back to the built-in drawables.
        if (XlFinderApp.getContext().getFileStreamPath("AppImages").exists()) {
            try {
                FileInputStream fis = XlFinderApp.getContext().openFileInput("AppImages");
                ObjectInputStream ois = new ObjectInputStream(fis);
                _appImages = (XlDocument) ois.readObject();
                ois.close();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        // The listener must be registered before the map loads, since the area request made in
        // onMapLoaded reports back through onLocationMessagesForAreaObtained.
        _xlOrganisationManager = new XlOrganisationManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());
        _xlOrganisationManager.registerLocationMessagesListener(this);

        // The organisation stored on disk supplies the code that scopes every document lookup made
        // through _documentManager.
        _organisation = (XlOrganisation) XlFinderApp.readFromFile("Organisation");
        _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), _organisation.getOrganisationCode());

        // Needed for onCreateOptionsMenu to inflate the search menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view and all its listeners are built only once and reused when the fragment comes
        // back from the back stack, so the map, markers and selection survive navigation to the
        // document or search screen.
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.fragment_maps, container, false);
            _locationMessage = (LinearLayout) _rootView.findViewById(R.id.location_message);
            _locationTitle = (TextView) _rootView.findViewById(R.id.title);
            _locationDescription = (TextView) _rootView.findViewById(R.id.description);

            _locationButton = (ImageView) _rootView.findViewById(R.id.location_button);

            _routeCar = (ImageView) _rootView.findViewById(R.id.route_car);
            _routeWalk = (ImageView) _rootView.findViewById(R.id.route_walk);
            _routePublicTransport = (ImageView) _rootView.findViewById(R.id.route_public_transport);

            // Resource strings act as feature flags: only the exact text "true" shows the button,
            // otherwise it keeps the visibility set in the layout.
            String mapsShowMyLocation = (getResources().getString(R.string.maps_show_my_location_button));
            if (mapsShowMyLocation.equals("true")) {
                _locationButton.setVisibility(View.VISIBLE);
            }

            // Each route button passes its own mode letter, which startDirections puts unchanged
            // into the navigation URI.
            _routeCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                startDirections("d");
                }
            });

            _routePublicTransport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDirections("r");
                }
            });

            _routeWalk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDirections("w");
                }
            });

            // Created inside the once-only block so they live as long as the cached view and are
            // not reset on back navigation.
            _markers = new ArrayList<Marker>();
            _locationMessages = new ArrayList<XlLocationMessage>();
            _loadedLocationMessages = new ArrayList<XlLocationMessage>();

            _mapView = (MapView) _rootView.findViewById(R.id.map_route);

            // MapView requires the host's lifecycle calls to be forwarded; onResume, onPause and
            // onDestroy below do the same.
            _mapView.onCreate(savedInstanceState);

            _mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    _googleMap = googleMap;
                    // The map's own "my location" button is hidden because the layout supplies
                    // _locationButton, while the blue location dot stays on.
                    _googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    _googleMap.setMyLocationEnabled(true);

                    // Initializes the maps library so the BitmapDescriptorFactory calls used for
                    // marker icons can run.
                    MapsInitializer.initialize(getActivity());

                    _googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            // The KML is parsed from its UTF-8 bytes; any parse, layer or camera
                            // failure is only logged, leaving the map without the route but still
                            // able to load markers.
                            if (!_routeKML.isEmpty()) {
                                try {
                                    ByteArrayInputStream inputStream = new ByteArrayInputStream(_routeKML.getBytes("UTF-8"));

                                    KmlLayer kmlLayer = new KmlLayer(_googleMap, inputStream, getActivity().getApplicationContext());
                                    kmlLayer.addLayerToMap();

                                    moveCameraToKml(kmlLayer);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Messages are requested for a fixed rectangle whose corners come from
                            // four string resources parsed as doubles; a route forces this request
                            // even without the area flag.
                            if (_obtainLocationMessagesForArea || !_routeKML.isEmpty()) {
                                _xlOrganisationManager.obtainLocationMessagesForArea(XlFinderApp.getApplicationCode(), new LatLng(Double.parseDouble(getResources().getString(R.string.MapAreaMinLatitude)), Double.parseDouble(getResources().getString(R.string.MapAreaMinLongitude))), new LatLng(Double.parseDouble(getResources().getString(R.string.MapAreaMaxLatitude)), Double.parseDouble(getResources().getString(R.string.MapAreaMaxLongitude))));
                            }
                        }
                    });

                    _googleMap.setOnMarkerClickListener(
                            new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // A tap on any marker reveals the route buttons whose resource
                                    // flag is exactly "true", then selects that marker.
                                    String mapsShowDestinationsCar = (getResources().getString(R.string.maps_show_destinations_car));
                                    if (mapsShowDestinationsCar.equals("true")) {
                                        _routeCar.setVisibility(View.VISIBLE);
                                    }

                                    String mapsShowDestinationsPublicTransport = (getResources().getString(R.string.maps_show_destinations_public_transport));
                                    if (mapsShowDestinationsPublicTransport.equals("true")) {
                                        _routePublicTransport.setVisibility(View.VISIBLE);
                                    }

                                    String mapsShowDestinationsWalk = (getResources().getString(R.string.maps_show_destinations_walking));
                                    if (mapsShowDestinationsWalk.equals("true")) {
                                        _routeWalk.setVisibility(View.VISIBLE);
                                    }

                                    showLocationMessage(marker);
                                    // Returning true consumes the tap, so the map does not run its
                                    // default marker behaviour of centering and opening an info
                                    // window.
                                    return true;
                                }
                            });

                    _googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng point) {
                            // A tap on empty map deselects: it hides the info panel and route
                            // buttons and puts every marker back to its unselected icon.
                            _locationMessage.setVisibility(View.GONE);
                            _routeCar.setVisibility(View.GONE);
                            _routePublicTransport.setVisibility(View.GONE);
                            _routeWalk.setVisibility(View.GONE);

                            // change active marker to default image
                            _activeLocationMessage = null;
                            // _activeLocationMessage was cleared first because setMarkerIcon
                            // prefers it when set; with it null each marker's own message is
                            // looked up by its snippet.
                            for (Marker marker : _markers) {
                                if (marker.getTitle().equals("active")) {
                                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_yellow));
                                } else {
                                    setMarkerIcon(null, marker, false);
                                }
                            }
                            _activeMarker = null;
                        }
                    });
                }
            });

            _locationMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the selected message's document, replacing this fragment in the
                    // container; the back stack entry brings the user back to the cached map view.
                    XlDocumentFragment fragment = new XlDocumentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LocationMessage", _activeLocationMessage);
                    fragment.setArguments(bundle);

                    getFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.container,fragment)
                            .addToBackStack("stack")
                            .commit();
                }
            });

            _locationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Button cycle without a route: Overview, UpdateLocation, WalkingRoute,
                // UpdateLocation, WalkingRoute and so on. With a route: Overview and
                // UpdateLocation alternate, and a start in WalkingRoute goes to UpdateLocation
                // first.
                if (_viewMode.equals(viewModes.Overview)) {
                        _viewMode = viewModes.UpdateLocation;
                    } else if (_viewMode.equals(viewModes.UpdateLocation) && _routeKML.isEmpty()) {
                        _viewMode = viewModes.WalkingRoute;
                    } else if (_viewMode.equals(viewModes.UpdateLocation) && !_routeKML.isEmpty()) {
                        _viewMode = viewModes.Overview;
                    } else if (_viewMode.equals(viewModes.WalkingRoute)) {
                        _viewMode = viewModes.UpdateLocation;
                    }

                    setMapInCorrectState();
                }
            });
        }

        // Runs on every view creation, including reuse of the cached view, so the button icon
        // matches the current mode.
        setMapInCorrectState();

        return _rootView;
    }

    /**
     * Only the button icon reflects the mode: UpdateLocation gets the active icon, Overview and
     * WalkingRoute the inactive one, and any other mode leaves it unchanged.
     */
    private void setMapInCorrectState() {
        if (_viewMode.equals(viewModes.Overview)) {
            _locationButton.setImageResource(R.drawable.iconlocationinactive);
        } else if (_viewMode.equals(viewModes.UpdateLocation)) {
            _locationButton.setImageResource(R.drawable.iconlocationactive);
        } else if (_viewMode.equals(viewModes.WalkingRoute)) {
            _locationButton.setImageResource(R.drawable.iconlocationinactive);
        }
    }

    private void moveCameraToKml(KmlLayer kmlLayer) {
        // Only the first container and its first placemark are used; no container or placemark, or
        // a geometry that is not a line string, throws, and the onMapLoaded catch logs it.
        KmlContainer container = kmlLayer.getContainers().iterator().next();

        // Retrieve the first placemark in the container
        KmlPlacemark placemark = container.getPlacemarks().iterator().next();

        // Retrieve the line string object in the placemark
        KmlLineString lineString = (KmlLineString) placemark.getGeometry();

        // Create LatLngBounds of the lineString
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(LatLng latLng : lineString.getGeometryObject()) {
            builder.include(latLng);
        }

        LatLngBounds bounds = builder.build();

        // Fits the camera to the route's bounding box with 50 dp padding, animated.
        _googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) (_density * 50)));
    }

    // use the travel mode variable to set the proper mode
    private void startDirections(String travelMode) {

        // Build the intent
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + _activeLocationMessage.getOrganisation().getOrganisationLatitude() + "," + _activeLocationMessage.getOrganisation().getOrganisationLongitude() + "&mode="+travelMode);

        // Create an intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        // Setting an explicit component means only that activity can handle the intent, with no
        // chooser.
        mapIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");

        // Attempt to start an activity that can handle the Intent
        try {
            // If that activity is not installed, startActivity throws ActivityNotFoundException,
            // which is logged and shown to the user as a short toast.
            startActivity(mapIntent);
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Google maps is niet geïnstalleerd!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Called only from createMarkers after at least one marker was added, so the builder never
     * builds from an empty set.
     */
    private void focusMapToShowAllMarkers() {
        float density = Resources.getSystem().getDisplayMetrics().density;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : _markers) {
            builder.include(marker.getPosition());
        }

        // Problem when there is only one marker.
        if (_markers.size() == 1) {
            builder.include(new LatLng(_markers.get(0).getPosition().latitude - 0.005, _markers.get(0).getPosition().longitude - 0.005));

            builder.include(new LatLng(_markers.get(0).getPosition().latitude + 0.005, _markers.get(0).getPosition().longitude + 0.005));
        }

        LatLngBounds bounds = builder.build();

        _googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) (density * 50)));
    }

    /**
     * An empty or null list removes markers instead of adding: those titled "active" when active
     * is true, otherwise those titled "inactive". A non-empty list adds one marker per message.
     */
    private void createMarkers(ArrayList<XlLocationMessage> locationsMessages, boolean active) {
        String markerTitle = "active";
        if (locationsMessages == null || locationsMessages.size() == 0) {
            if (!active) {
                markerTitle = "inactive";
            }

            // The iterator's remove is used so markers can be dropped from _markers while it is
            // being walked.
            Iterator<Marker> itr = _markers.iterator();
            while (itr.hasNext()) {
                Marker marker = itr.next();
                if (marker.getTitle().equals(markerTitle)) {
                    // Remove the Organization from the map (View)
                    marker.remove();
                    // Remove the reference from the objectlist
                    itr.remove();
                }
            }
        } else {
            for (XlLocationMessage mapMessage : locationsMessages) {
                boolean messageExists = false;

                try {
                    // Registers the message in _locationMessages unless one with the same id is
                    // already there; any exception during the comparison is swallowed and the
                    // message is then added.
                    for (XlLocationMessage loadedLocationMessage : _locationMessages) {
                        if (loadedLocationMessage.getMessageId().equals(mapMessage.getMessageId())) {
                            messageExists = true;
                        }
                    }
                } catch (Exception exp) {
                }

                if (!messageExists) {
                    _locationMessages.add(mapMessage);
                }

                // A marker is built for every message in the list, even when its id was already
                // registered.
                MarkerOptions marker = new MarkerOptions();

                if (active) {
                    HashMap<String, MapGeofence> _mapGeofences = new HashMap<>();

                    for (Map.Entry<String, MapGeofence> mapGeofence : _mapGeofences.entrySet()) {
                        if (mapMessage.getGeoFenceCode().toLowerCase().equals(mapGeofence.getKey().toString().toLowerCase())) {
                            marker.position(new LatLng(mapGeofence.getValue().getCenterCoordinate().getLatitude(), mapGeofence.getValue().getCenterCoordinate().getLongitude()));
                            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_yellow));
                            marker.snippet(mapMessage.getMessageId());
                            marker.title("active");
                        }
                    }
                } else {
                    // Set the position for location requests
                    marker.position(new LatLng(mapMessage.getOrganisation().getOrganisationLatitude(), mapMessage.getOrganisation().getOrganisationLongitude()));
                    marker.snippet(mapMessage.getMessageId());
                    marker.title("inactive");

                    // Set the location message icon.
                    setMarkerIcon(marker, null, false);
                }
                // addMarker puts the marker on the map and returns the live Marker that is kept
                // for later icon changes and removal.
                _markers.add(_googleMap.addMarker(marker));
            }

            // With a route the camera stays on the route fitted in onMapLoaded; otherwise it fits
            // all markers or, when the build flag is off, centers on the current location at zoom
            // 16.
            if (_routeKML.isEmpty()) {
                if (BuildConfig.AutoFocusOnMarkers) {
                    focusMapToShowAllMarkers();
                } else {
                    _googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(XlFinderApp.getMapLibraryManager().getCurrentLocation().getLatitude(), XlFinderApp.getMapLibraryManager().getCurrentLocation().getLongitude()), 16));
                }
            }
        }
    }

    /**
     * Icons either a MarkerOptions before it is added or a live Marker; the callers pass exactly
     * one of them non-null. The message is the active one if set, otherwise the one whose id
     * equals the marker's snippet.
     */
    private void setMarkerIcon(MarkerOptions marker, Marker mapMarker, boolean selected) {
        ArrayList<XlLocationMessage> locationMessages = _locationMessages;

        XlLocationMessage locationMessage = _activeLocationMessage;
        if (locationMessage == null) {
            locationMessage = null;

            // Watch out, this will get the last match in a double set of markers!
            for (XlLocationMessage mslocationMessage : locationMessages) {
                if (mapMarker != null) {
                    if (mslocationMessage.getMessageId().equals(mapMarker.getSnippet())) {
                        locationMessage = mslocationMessage;
                    }
                } else if (marker != null) {
                    if (mslocationMessage.getMessageId().equals(marker.getSnippet())) {
                        locationMessage = mslocationMessage;
                    }

                }
            }
        }

        // Stays empty when no message or document is found or the document has no marker code,
        // which leads to the default icons below.
        String documentTypeMapMarkerCode = "";

        // Read information from Document meta data
        // The marker is set based on the DocumentTypeMapMarkerCode.
        // If the the information is empty, the default marker is set!

        if (locationMessage != null && !locationMessage.getFolderDocumentId().isEmpty()) {
            XlDocument document = null;
            // Documents cached during route filtering are reused; any other lookup goes to the
            // document manager.
            if (_folderDocuments.containsKey(locationMessage.getFolderDocumentId())) {
                document = _folderDocuments.get(locationMessage.getFolderDocumentId());
            } else {
                document = _documentManager.getDocument(locationMessage.getFolderDocumentId());
            }

            if (document != null && !document.getDocumentTypeMapMarkerCode().isEmpty()) {
                documentTypeMapMarkerCode = document.getDocumentTypeMapMarkerCode();
            }
        }

        // Custom icons need both a marker code and the loaded image catalogue.
        if (!documentTypeMapMarkerCode.isEmpty() && _appImages != null) {
            try {
                String markerImage = "";

                for (XlDocumentTopic documentTopic : _appImages.getDocumentTopics()) {
                    for (XlDocumentElement documentElement : documentTopic.getdocumentElements()) {
                        for (XlDocumentProperty documentProperty : documentElement.getdocumentProperties()) {
                            // The catalogue entry is found by its Name property, the marker code
                            // plus a suffix; code "Museum" with selected true looks for
                            // "MuseumSelected". That element's ElementId property names the image.
                            if (documentProperty.getdocumentPropertyCode().equals("Name") && documentProperty.getdocumentPropertyValue().equals(documentTypeMapMarkerCode + (selected ? "Selected" : "Unselected"))) {
                                for (XlDocumentProperty docProp : documentElement.getdocumentProperties()) {
                                    if (docProp.getdocumentPropertyCode().equals("ElementId")) {
                                        markerImage = docProp.getdocumentPropertyValue();
                                        // This break leaves only the inner property loop, so the
                                        // search goes on and a later matching element overrides
                                        // the image id.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                if (marker != null) {
                    // The image is loaded from the file "XlImage-" followed by the element id in
                    // the app's internal storage.
                    marker.icon(BitmapDescriptorFactory.fromFile("XlImage-" + markerImage));
                } else if (mapMarker != null) {
                    mapMarker.setIcon(BitmapDescriptorFactory.fromFile("XlImage-" + markerImage));
                }
            } catch (Exception exp) {
                exp.printStackTrace();

                // Fall back to the default marker
                documentTypeMapMarkerCode = "";
            }
        }

        // Default drawables: map_icon_default_marker when selected, map_icon_default otherwise.
        if (documentTypeMapMarkerCode.isEmpty()) {
            // Set the default marker
            if (selected) {
                if (marker != null) {
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_default_marker));
                } else if (mapMarker != null) {
                    mapMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_default_marker));
                }
            } else {
                if (marker != null) {
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_default));
                } else if (mapMarker != null) {
                    mapMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_default));
                }
            }
        }
    }

    /**
     * Deselects the previous marker, selects the given one, and fills or hides the info panel from
     * the message whose id equals the marker's snippet.
     */
    private void showLocationMessage(Marker activeMarker) {
        // Remove the marker image from the previous selected marker
        if (_activeMarker != null) {
            // The previous marker is reset before _activeLocationMessage changes, so setMarkerIcon
            // still resolves the previous message's document for it.
            if (_activeMarker.getTitle().equals("active")) {
                _activeMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_yellow));
            } else {
                setMarkerIcon(null, _activeMarker, false);
            }
        }

        // update active marker
        _activeMarker = activeMarker;

        // No break: if several messages share the snippet's id, the last one wins. If none match,
        // the field keeps its earlier value.
        for (XlLocationMessage message : _locationMessages) {
            if (message.getMessageId().equals(activeMarker.getSnippet())) {
                _activeLocationMessage = message;
            }
        }

        // Set marker image
        if (activeMarker.getTitle().equals("active")) {
            activeMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_yellow_selected));
        } else {
            setMarkerIcon(null, activeMarker, true);
        }

        // The panel is shown only when a message was found; it also opens the document fragment on
        // click.
        if (_activeLocationMessage == null) {
            _locationMessage.setVisibility(View.GONE);
        } else {
            _locationMessage.setVisibility(View.VISIBLE);
            _locationTitle.setText(_activeLocationMessage.getLocationMessageName());
            _locationDescription.setText(_activeLocationMessage.getLocationMessageDescription());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The search item (index 0 of the inflated menu) is shown only once some location messages
        // were loaded; invalidateOptionsMenu after loading triggers this check.
        if (_loadedLocationMessages.size() > 0) {
            menu.getItem(0).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // The search screen gets the loaded messages and reports a choice back through
            // onOrganisationSelected.
            OrganisationSearchFragment fragment = new OrganisationSearchFragment(_loadedLocationMessages);
            fragment.setListener(this);

            getFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container,fragment)
                    .addToBackStack("stack")
                    .commit();

        }
        // The super result is returned even after handling the search item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Forwards resume to the MapView and sets the action bar title from the arguments.
        _mapView.onResume();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(_title);

        // Map library updates are received only while resumed; onPause unregisters the same
        // handler.
        XlFinderApp.getMapLibraryManager().registerUpdateHandler(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        _mapView.onPause();

        XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the MapView release its resources along with the fragment.
        _mapView.onDestroy();
    }

    /**
     * Interface callbacks this fragment does not act on are left empty.
     */
    @Override
    public void onLogon(boolean success) {}

    @Override
    public void onLibraryStarted() {}

    @Override
    public void onProfileLoaded() {}

    @Override
    public void onError(String message, Exception exception) {}

    @Override
    public void onLogoff() {}

    @Override
    public void onTraceLog(String id, String message, String displayScreen, MapTraceType mapTraceType) {}

    @Override
    public void onLocationMapLoaded(ArrayList<LocationMapSegment> xlLocationMapSegments) {}

    @Override
    public void onLocationMessagesForGeofenceObtained(ArrayList<XlLocationMessage> xlLocationMessage, ArrayList<Geofence> geofences) {}

    @Override
    public void onLocationMessagesForAreaObtained(final ArrayList<XlLocationMessage> xlLocationMessages) {
        // Only an area result arriving while no messages are loaded is used; once a non-empty list
        // is loaded, later results are ignored.
        if (_loadedLocationMessages.size() == 0) {
            if (_routeKML.isEmpty()) {
                // Without a route every message gets a marker, and the menu is refreshed so the
                // search item can appear.
                _loadedLocationMessages = xlLocationMessages;
                createMarkers(xlLocationMessages, false);
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            } else {
                // Filter the location messages in a background thread
                new AsyncTask<Void, Void, ArrayList<XlLocationMessage>>() {

                    // Runs on a background thread because getDocument is called for each message;
                    // SERIAL_EXECUTOR runs such tasks one at a time.
                    @Override
                    protected ArrayList<XlLocationMessage> doInBackground(Void... inputs) {
                        ArrayList<XlLocationMessage> nonWalkingRouteLocationMessages = new ArrayList<XlLocationMessage>();

                        // filter all locationMessages that aren't on the route.
                        for (XlLocationMessage locationMessage : xlLocationMessages) {
                            boolean walkingRoute = false;
                            // Messages with an empty folder document id are not added to the
                            // result.
                            if (!locationMessage.getFolderDocumentId().isEmpty()) {
                                XlDocument document = _documentManager.getDocument(locationMessage.getFolderDocumentId());
                                if (document != null) {
                                    try {
                                        // Each fetched document is cached so setMarkerIcon,
                                        // running after onPostExecute, can reuse it.
                                        if (!_folderDocuments.containsKey(locationMessage.getFolderDocumentId())) {
                                            _folderDocuments.put(locationMessage.getFolderDocumentId(), document);
                                        }

                                        for (XlDocumentTopic topic : document.getDocumentTopics()) {
                                            for (XlDocumentElement element : topic.getdocumentElements()) {
                                                for (XlDocumentProperty property : element.getdocumentProperties()) {
                                                    // A document with a ValidRoutes property is kept
                                                    // only if one of its comma-separated codes equals
                                                    // the route's document code; "R1,R2" with route code
                                                    // "R2" keeps it, and each matching entry adds it
                                                    // once.
                                                    if (property.getdocumentPropertyCode().equals("ValidRoutes")) {
                                                        walkingRoute = true;

                                                        String[] validRoutes = property.getdocumentPropertyValue().split(",");

                                                        // verify if the document is a walkingroute or not.
                                                        for (String validRoute : validRoutes) {
                                                            if (validRoute.equals(_routeDocumentCode)) {
                                                                nonWalkingRouteLocationMessages.add(locationMessage);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                    }
                                }
                                // A document without a ValidRoutes property, or one that was not
                                // found, keeps its message on the map.
                                if (!walkingRoute) {
                                    nonWalkingRouteLocationMessages.add(locationMessage);
                                }
                            }
                        }
                        return nonWalkingRouteLocationMessages;
                    }

                    @Override
                    protected void onPostExecute(ArrayList<XlLocationMessage> nonWalkingRouteLocationMessages) {
                        super.onPostExecute(nonWalkingRouteLocationMessages);

                        // Runs on the main thread after filtering, so the map and
                        // _loadedLocationMessages are touched only there.
                        _loadedLocationMessages = nonWalkingRouteLocationMessages;
                        createMarkers(nonWalkingRouteLocationMessages, false);
                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }
                    }

                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        }
    }

    @Override
    public void onOrganisationSelected(XlLocationMessage xlLocationMessage) {
        // Selects the first marker whose snippet equals the chosen message id and zooms the camera
        // to it at level 16; nothing happens when no marker matches.
        for (Marker marker : _markers) {
            if (marker.getSnippet().equals(xlLocationMessage.getMessageId())) {
                showLocationMessage(marker);
                _googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 16));
                break;
            }
        }
    }
};
