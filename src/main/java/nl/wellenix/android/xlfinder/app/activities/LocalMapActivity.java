/*
 * Shows a location map image for the map code passed in the "LocationMapCode" extra, with one
 * tappable button placed on the map for each location message in the first returned segment.
 * onCreate registers the activity as a listener and asks the shared organisation manager to load
 * the map, which later arrives through onLocationMapLoaded. That callback waits until the image
 * view has a size, scales the bitmap to fit it, and then places the buttons at the message
 * coordinates using the same scale. Tapping a button opens LocalMapDocumentActivity for that
 * message's document. The listener is unregistered once a non-empty map arrives, and again in
 * onDestroy.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import nl.wellenix.android.map.xlorganisation.Geofence;
import nl.wellenix.android.map.xlorganisation.LocationMapMessage;
import nl.wellenix.android.map.xlorganisation.LocationMapSegment;
import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManager;
import nl.wellenix.android.map.xlorganisation.XlOrganisationObtainLocationMessagesListener;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class LocalMapActivity extends Activity implements XlOrganisationObtainLocationMessagesListener {

    /**
     * Shared manager from the application object; it delivers the map asynchronously to this
     * activity as a listener.
     */
    XlOrganisationManager _xlOrganisationManager = XlFinderApp.getOrganisationManager();
    private Activity _activity = this;
    /**
     * Target view whose laid-out size decides the bitmap scale.
     */
    private ImageView _mapImage;
    /**
     * Container that holds the map buttons; each button is positioned through its RelativeLayout
     * margins.
     */
    private RelativeLayout _mapButtons;
    private ArrayList<String> _geofenceCodes = new ArrayList<>();
    /**
     * Fixed organisation code, used both for loading the map and in the extras passed to the
     * document screen.
     */
    private String _organisationCode = "XLB";
    private String _beaconToRange = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_map);

        _mapImage = findViewById(R.id.map_image);
        _mapButtons = findViewById(R.id.map_buttons);

        String locationMapCode = "";

        // The extra is optional; without it the code stays empty and the activity closes below.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("LocationMapCode")) {
            locationMapCode = getIntent().getExtras().getString("LocationMapCode");
        }

        // Registering before the load request makes sure the activity is already listening when
        // the map arrives.
        if (!locationMapCode.isEmpty()) {
            _xlOrganisationManager.registerLocationMessagesListener(this);
            _xlOrganisationManager.loadLocationMap(locationMapCode, _organisationCode);
        } else {
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.local_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Also re-entered from the posted runnable below once layout has given the image view a size,
     * so this method must stay safe to call twice with the same list.
     */
    @Override
    public void onLocationMapLoaded(ArrayList<LocationMapSegment> locationMapSegmentArrayList) {

        // On a null or empty result the listener stays registered, so a later delivery can still
        // draw the map.
        if(locationMapSegmentArrayList == null || locationMapSegmentArrayList.size() == 0){
            Toast.makeText(this, R.string.local_map_loading_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        _xlOrganisationManager.unregisterLocationMessagesListener(this);

        // Before the first layout pass the view measures 0, and every scale derived from it would
        // be 0, so drawing is deferred.
        if (_mapImage.getWidth() == 0 || _mapImage.getHeight() == 0) {
            final ArrayList<LocationMapSegment> segments = locationMapSegmentArrayList;
            _mapImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Layout passes that still yield a zero size are ignored and the listener is
                    // kept for the next pass.
                    if (right - left == 0 || bottom - top == 0) {
                        return;
                    }
                    // The listener is removed first so the redraw runs only once; posting runs it
                    // after the current layout pass has finished.
                    v.removeOnLayoutChangeListener(this);
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            onLocationMapLoaded(segments);
                        }
                    });
                }
            });
            return;
        }

        try {

            final float resizeScale;
            final float w = Resources.getSystem().getDisplayMetrics().density;

            // Only the first segment is drawn; any further segments are ignored.
            LocationMapSegment locationMapSegment = locationMapSegmentArrayList.get(0);

            Bitmap mapImage = BitmapFactory.decodeByteArray(locationMapSegment.getLocationMapSegmentImage(), 0, locationMapSegment.getLocationMapSegmentImage().length);

            // A map wider than the view is fitted to its width, and a map that is only too tall is
            // fitted to its height. A map smaller in both directions is scaled up to the view
            // width. For a 1080x1500 view: a 2160x1000 map gives 0.5 (1080x500), a 500x2000 map
            // gives 0.75 (375x1500), and a 540x400 map gives 2.0 (1080x800).
            if(mapImage.getWidth() > _mapImage.getWidth()){
                resizeScale = ((float) _mapImage.getWidth() / (float) mapImage.getWidth());
            }else if(mapImage.getHeight() > _mapImage.getHeight()){
                resizeScale = ((float) _mapImage.getHeight() / (float) mapImage.getHeight());
            }else {
                resizeScale = ((float) _mapImage.getWidth() / (float) mapImage.getWidth());
            }

            // The view size is read here; the map is only drawn once layout has given the view a
            // size, so the scale is never 0.
            _mapImage.setImageBitmap(Bitmap.createScaledBitmap(mapImage, (int)((float)mapImage.getWidth() * resizeScale), (int)((float)mapImage.getHeight() * resizeScale), true));

            // Message coordinates are in unscaled map pixels; each one becomes one button.
            for(final LocationMapMessage locationMapMessage : locationMapSegment.getLocationMapMessages()){
                final Button button = new Button(this);

                button.setText("B");
                // The tag carries the geofence code so the button can be matched to its geofence
                // later.
                button.setTag(locationMapMessage.getGeofenceCode());

                // Posted so that it runs after the button has been measured; before that its width
                // and height are 0 and the centring offset would be lost.
                button.post(new Runnable () {
                                @Override
                                public void run() {

                                    // Scales the map point to view pixels and then subtracts half
                                    // the button size, so the button is centred on the point.
                                    // Negative margins are clamped to 0. Example: a point at
                                    // (400,300) with scale 0.5 becomes (200,150), and a 100x60
                                    // button gets margins (150,120).
                                    int xPos = (int)((float)locationMapMessage.getLocationMessageX() * resizeScale);
                                    int yPos = (int)((float)locationMapMessage.getLocationMessageY() * resizeScale);

                                    int xOffset = button.getWidth() / 2;
                                    int yOffset = button.getHeight() / 2;

                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                                    xPos = xPos - xOffset;
                                    layoutParams.leftMargin = xPos < 0 ? 0 : xPos;

                                    yPos = yPos - yOffset;
                                    layoutParams.topMargin = yPos < 0 ? 0 : yPos;

                                    button.setLayoutParams(layoutParams);
                                }
                });

                // Each click passes the organisation code, the message's document code and its
                // name, which the document screen reads as its title.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(_activity, LocalMapDocumentActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("OrganisationCode", _organisationCode);
                        bundle.putString("DocumentCode", locationMapMessage.getDocumentCode());
                        bundle.putString("Title", locationMapMessage.getLocationMessageName());

                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });

                // Adding the button schedules its measurement, after which the posted positioning
                // runs.
                _mapButtons.addView(button);
            }

        } catch (Exception ex) {
            // Any failure while decoding or scaling reports the same loading-failed message as an
            // empty result.
            ex.printStackTrace();
            Toast.makeText(this, R.string.local_map_loading_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters in case the activity closes before a map arrived, so the manager does not
        // call back into a destroyed activity.
        _xlOrganisationManager.unregisterLocationMessagesListener(this);
        super.onDestroy();
    }

    /**
     * Area and geofence message callbacks are part of the listener interface but are not used by
     * this screen.
     */
    @Override
    public void onLocationMessagesForAreaObtained(ArrayList<XlLocationMessage> arrayList) {
    }

    @Override
    public void onLocationMessagesForGeofenceObtained(ArrayList<XlLocationMessage> arrayList, ArrayList<Geofence> geofence) {
    }
}
