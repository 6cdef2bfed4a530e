/*
 * Routes GCM broadcasts handled by the base receiver to GCMIntentService by returning that class's
 * name.
 */
package com.pridenor.app104331.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {
    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return GCMIntentService.class.getName();
    }

}
