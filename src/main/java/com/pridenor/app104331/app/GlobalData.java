/*
 * Holds a process-wide singleton that keeps a Context and asks the package manager whether a given
 * activity or broadcast receiver is enabled. It also carries shared preference keys, notification
 * ids and retry constants. The no-argument getInstance only returns the stored field, so it stays
 * null until getInstance(Context) has run once. isSearchWidgetInstalled runs that receiver lookup
 * on this app's own MyWidgetProvider.
 */
package com.pridenor.app104331.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.pridenor.app104331.ui.MyWidgetProvider;

import java.util.Random;

public class GlobalData {
	public static final String  C2DM_REGISTRATION_ID_PREF	= "C2DMRegID";
	public static final String ActivityControllerPrefs = "ActivityControllerPrefs";
	public static final String widgetAcceptedPref = "widgetAccepted";
	public static final String isRegisteredPref = "isRegistered";
	public static final String justInstalledPref = "justInstalledWithHomepage";
	public static final int SearchNotificationID = 1;
	public static final int NewPostNotificationID = 2;

	public static final int MAX_ATTEMPTS = 5;
    public static final int BACKOFF_MILLI_SECONDS = 2000;
    public static final Random random = new Random();
	public static final boolean IS_SEARCH_WIDGET_INSTALLED = false;
	private Context mContext;
	
	private static GlobalData mInstance;

	public static GlobalData getInstance() {
		return mInstance;
	}

	/**
	 * Only the first call creates the instance and stores a context; later calls ignore their
	 * argument and return the existing one.
	 */
	public static GlobalData getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new GlobalData();
			mInstance.mContext = context;
		}
		return mInstance;
	}

	public Context getContext() {
		return mContext;
	}
	
	/**
	 * Looks up the component with GET_META_DATA and returns its enabled flag; an unknown package
	 * or class is caught and yields false.
	 */
	public boolean isActivityEnabled(String pkg, String cls) {
		boolean res = false;
		try {
		    ActivityInfo actInfo = mContext.getPackageManager().getActivityInfo(new ComponentName(pkg, cls), PackageManager.GET_META_DATA );
		    res = actInfo.enabled;
		} catch ( PackageManager.NameNotFoundException e ) {
		    e.printStackTrace();
		}
		return res;
	}
	
	public boolean isReceiverEnabled(String pkg, String cls) {
		boolean res = false;
		try {
		    ActivityInfo actInfo = mContext.getPackageManager().getReceiverInfo(new ComponentName(pkg, cls), PackageManager.GET_META_DATA );
		    res = actInfo.enabled;
		} catch ( PackageManager.NameNotFoundException e ) {
		    e.printStackTrace();
		}
		return res;
	}
	
	public boolean isSearchWidgetInstalled() {
		return isReceiverEnabled(mContext.getPackageName(), MyWidgetProvider.class.getName());
	}

}
