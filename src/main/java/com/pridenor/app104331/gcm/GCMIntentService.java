/*
 * Receives GCM callbacks and acts on each one. Registration stores the registration id and a
 * registered flag in the ActivityControllerPrefs shared preferences, and unregistration removes
 * both. A push message becomes a tray notification whose tap opens the web_url page. Errors are
 * only logged.
 */
package com.pridenor.app104331.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.pridenor.app104331.R;
import com.pridenor.app104331.app.GlobalData;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String TAG = "GCMIntentService";

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// commit() writes synchronously, so the id and flag are stored before the callback
		// returns; PushTest reads them right after handling the intent.
		context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.putString(GlobalData.C2DM_REGISTRATION_ID_PREF, registrationId)
				.putBoolean(GlobalData.isRegisteredPref, true)
				.commit();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		// Both keys are removed rather than set to false, so contains() reports them gone
		// afterwards.
		context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.remove(GlobalData.C2DM_REGISTRATION_ID_PREF)
				.remove(GlobalData.isRegisteredPref)
				.commit();
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Uri webUrl = Uri.parse(context.getString(R.string.web_url));
		// Request code 0 and flags 0 mean every message reuses one PendingIntent for the same view
		// intent.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, webUrl), 0);
		// A message without a "message" extra gets null content text.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.push_notification_icon_24x24)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		// The id is fixed, so a new message replaces the previous one in the tray instead of
		// adding a second.
		nm.notify(GlobalData.NewPostNotificationID, notification);
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.e(TAG, "GCM error: " + errorId);
	}
}
