/*
 * Tests the GCM path. A RECEIVE broadcast sent through the manifest must start GCMIntentService
 * and yield the new-post notification. Registration intents must store the prefs, and a later
 * unregistration must clear them.
 */
package com.pridenor.app104331;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.pridenor.app104331.app.GlobalData;
import com.pridenor.app104331.gcm.GCMIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pushMessageThroughManifestShowsNotification() {
		shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory(app.getPackageName()).putExtra("message", "New post"));
		// Delivery waits on the main looper; idling runs the receiver, which only starts the
		// service, so the test then runs that started intent itself through handle().
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		handle(started);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(GlobalData.NewPostNotificationID);
		// The notification text comes straight from the broadcast's "message" extra.
		assertEquals("New post", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void registrationIsKeptAndUnregistrationClearsIt() {
		SharedPreferences prefs = app.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
		// GCMBaseIntentService sends a REGISTRATION intent carrying registration_id to
		// onRegistered. It sends one carrying only "unregistered" to onUnregistered.
		handle(new Intent(REGISTRATION).putExtra("registration_id", "reg-1"));
		assertEquals("reg-1", prefs.getString(GlobalData.C2DM_REGISTRATION_ID_PREF, null));
		assertTrue(prefs.getBoolean(GlobalData.isRegisteredPref, false));
		handle(new Intent(REGISTRATION).putExtra("unregistered", app.getPackageName()));
		assertFalse(prefs.contains(GlobalData.C2DM_REGISTRATION_ID_PREF));
		assertFalse(prefs.contains(GlobalData.isRegisteredPref));
	}

	/**
	 * Builds a new service for each call and runs its onHandleIntent on the test thread, without a
	 * real service start.
	 */
	private void handle(Intent intent) {
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
	}
}
