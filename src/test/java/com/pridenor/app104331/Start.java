/*
 * Runs the app in Robolectric as a device would. It boots the app and opens whatever activity the
 * manifest marks as launcher. It can deliver the -Dmessage push through GCM. Then it prints each
 * active notification with title, text and tap target, followed by the shared file's content.
 */
package com.pridenor.app104331;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here, started by the README's start command: plays the device's part (boot,
 * launcher, GCM delivery of -Dmessage) and prints the notification tray and the shared file.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("Started " + app.getClass().getName());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the manifest's launch intent rather than named here, so
		// this follows whatever activity the manifest declares.
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		Robolectric.buildActivity((Class<Activity>) launcher, launch).setup();

		String message = System.getProperty("message");
		// Without the message property no push is sent, and only notifications from boot and
		// launch are listed.
		if (message != null) {
			Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
					.addCategory(app.getPackageName()).putExtra("message", message);
			shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND"); // held by GCM's sender
			app.sendBroadcast(push);
			shadowOf(Looper.getMainLooper()).idle();
			// The receiver only starts the service, so its onHandleIntent is run here by hand, as
			// PushTest does.
			Intent service = shadowOf(app).getNextStartedService();
			Class<?> serviceClass = Class.forName(service.getComponent().getClassName());
			Robolectric.buildIntentService((Class<IntentService>) serviceClass, service).create().handleIntent();
		}

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification sbn : nm.getActiveNotifications()) {
			Bundle extras = sbn.getNotification().extras;
			// A tap intent without a data URI is printed by its target component instead.
			Intent tap = shadowOf(sbn.getNotification().contentIntent).getSavedIntent();
			System.out.println("Notification " + sbn.getId() + ": " + extras.getCharSequence("android.title")
					+ " | " + extras.getCharSequence("android.text") + " | tap opens "
					+ (tap.getData() != null ? tap.getData() : tap.getComponent()));
		}
		File shared = new File(Environment.getExternalStorageDirectory(), ".wizitemp");
		// "(none)" means nothing created the file during this run.
		System.out.println(shared + ": " + (shared.exists() ? Files.readString(shared.toPath()) : "(none)"));
	}
}
