/*
 * Adds a cast route button to the options menu, next to the main menu items. onCreate gets the
 * MediaRouter instance, and onCreateOptionsMenu inflates both menus, finds the route item's action
 * provider and gives it a selector. The selector limits discovery to devices that support remote
 * playback. A callback object is created, but its route selected and unselected handlers have
 * empty bodies.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import nl.wellenix.android.xlfinder.R;

public class MainActivityCast extends AppCompatActivity{

    private MediaRouter _mediaRouter;
    private MediaRouteSelector _mediaRouteSelector;
    private MediaRouter.Callback _mediaRouterCallback;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
        super.onCreate(savedInstanceState, persistentState);
        _mediaRouter = MediaRouter.getInstance(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        // Both menu resources go into the same menu, so the route item is added after the main
        // items.
        getMenuInflater().inflate(R.menu.cast, menu);

        MenuItem mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);
        // The provider comes from the route menu item, so the cast menu must declare that item
        // with a MediaRouteActionProvider or this cast fails.
        MediaRouteActionProvider mediaRouteActionProvider =
                (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);

        // Set the MediaRouteActionProvider selector for device discovery.
        _mediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
        mediaRouteActionProvider.setRouteSelector(_mediaRouteSelector);

        // Return true to show the menu.
        _mediaRouterCallback = new MediaRouterCallback();
        return true;
    }

    private class MediaRouterCallback extends MediaRouter.Callback {

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {

        }
    }
}
