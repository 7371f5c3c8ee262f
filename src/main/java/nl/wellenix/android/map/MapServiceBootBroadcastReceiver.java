/*
 * Starts MapLibraryService in the background when the device has finished booting or this app's
 * package has been replaced; any other broadcast sent to this receiver is only logged.
 */
package nl.wellenix.android.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MapServiceBootBroadcastReceiver extends BroadcastReceiver{	
	@Override
	public void onReceive(Context context, Intent intent) {		
		Log.d("XL-INFO", "[BroadcastReceiver] MapServiceBootBroadcastReceiver onReceive");
		// The constant is compared against the intent's action, so an intent with a null action
		// matches neither case and no service is started.
		if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
				Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())){
			Log.d("XL-INFO", "[BroadcastReceiver] MapServiceBootBroadcastReceiver received ACTION_BOOT_COMPLETED or ACTION_PACKAGE_REPLACED, start MapLibraryService");
		    Intent startServiceIntent = new Intent(context, MapLibraryService.class);
		    context.startService(startServiceIntent);
		}        
    }
}
