/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver, which no registry here serves.
 * Hands each GCM intent it receives on to the app's GCM intent service and starts that service.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		intent.setClassName(context, getGCMIntentServiceClassName(context));
		context.startService(intent);
	}

	/**
	 * Abstract here, whereas the GCM library's receiver supplies a default service class name.
	 */
	protected abstract String getGCMIntentServiceClassName(Context context);
}
