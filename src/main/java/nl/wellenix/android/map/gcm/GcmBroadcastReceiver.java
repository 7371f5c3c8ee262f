/*
 * Redirects each received intent to GcmIntentService in this package by giving it an explicit
 * component, starts that service through WakefulBroadcastReceiver so the device stays awake, and
 * reports RESULT_OK to the ordered broadcast.
 */
package nl.wellenix.android.map.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receives a GCM intent and hands it to GcmIntentService, holding a wake lock until that service calls
 * completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName component = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
		startWakefulService(context, intent.setComponent(component));
		setResultCode(Activity.RESULT_OK);
	}
}
