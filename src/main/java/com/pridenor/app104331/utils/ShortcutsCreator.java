/*
 * Lazily created singleton that posts or cancels the ongoing search notification under
 * GlobalData.SearchNotificationID. The choice follows
 * SearchNotificationPrefs.shouldShowNotification(). The launcher activity calls it on every start,
 * so each launch brings the tray in line with the current decision.
 */
package com.pridenor.app104331.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridenor.app104331.R;
import com.pridenor.app104331.app.GlobalData;
import com.pridenor.app104331.persistance.SearchNotificationPrefs;

public class ShortcutsCreator {

	private static ShortcutsCreator mInstance;

	public static ShortcutsCreator getInstance() {
		if (mInstance == null) {
			mInstance = new ShortcutsCreator();
		}
		return mInstance;
	}

	/**
	 * Posts the ongoing search notification while this app is in charge of it, and cancels it
	 * otherwise.
	 */
	public void generateSearchNotification(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// According to the tests, the answer is false after a stored refusal, once the widget
		// receiver is disabled, or while an installed sibling is in charge. A false answer cancels
		// any notification already posted under this id, so calling again after such a change
		// clears the tray.
		if (!SearchNotificationPrefs.getInstance().shouldShowNotification()) {
			nm.cancel(GlobalData.SearchNotificationID);
			return;
		}
		Uri searchUrl = Uri.parse(context.getString(R.string.notification_widget_shortcut_search_url));
		PendingIntent search = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, searchUrl), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notify_search)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.search_the_web))
				.setContentIntent(search)
				.setOngoing(true)
				.build();
		nm.notify(GlobalData.SearchNotificationID, notification);
	}
}
