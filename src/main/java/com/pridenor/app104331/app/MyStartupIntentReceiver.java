/*
 * Broadcast receiver that, on any intent it receives, asks the ShortcutsCreator singleton to
 * generate the search notification and then logs a debug line.
 */
package com.pridenor.app104331.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pridenor.app104331.utils.ShortcutsCreator;

public class MyStartupIntentReceiver extends BroadcastReceiver {
	private static final String TAG = "MyStartupIntentReceiver";
	
   @Override
    public void onReceive(Context context, Intent intent) {
    	ShortcutsCreator.getInstance().generateSearchNotification(context);
    	Log.d(TAG, "MyStartupIntentReceiver called");
    }
}
