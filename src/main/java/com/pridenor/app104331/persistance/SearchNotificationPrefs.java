/*
 * Decides whether this app shows the search notification and which installed app is in charge of
 * it, sharing that choice through a JSON file on external storage. getInstance first builds
 * defaults from widget state, string resources and a stored preference. Only when showing is
 * allowed does it read the shared file and keep the owner named there, if that owner is this
 * package or is still installed with its settings activity enabled. Otherwise it claims the role
 * and rewrites the file. Gson writes the four public instance fields, and GlobalData must already
 * hold a context.
 */
package com.pridenor.app104331.persistance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.pridenor.app104331.R;
import com.pridenor.app104331.app.GlobalData;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class SearchNotificationPrefs {
	private static final File WizitempFile = new File(Environment.getExternalStorageDirectory(), ".wizitemp");
	private static final String TAG = "NotificationPrefs";
	private static final Gson gson = new Gson();
	public  String  AppInCharge; // The package name of the app in charge of the search notification.
	public  int  	Version;
	public 	boolean Installed;
	public  boolean ShouldShow = true;
	
	/**
	 * Showing starts true only when the widget receiver is enabled and show_widget_confirm_dialog
	 * is not "true". A stored widgetAccepted value then overrides that result, and an
	 * install_notification_widget value other than "true" forces false last, so it outranks both.
	 */
	private SearchNotificationPrefs() {
		GlobalData gd = GlobalData.getInstance();
		Context context = gd.getContext();
		
		Installed = gd.isSearchWidgetInstalled();
		ShouldShow = Installed && !(context.getString(R.string.show_widget_confirm_dialog).equals("true"));
		
		AppInCharge = context.getPackageName();
		Version = 1;
		
		SharedPreferences prefs = context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
		if (prefs.contains(GlobalData.widgetAcceptedPref))
		{
			ShouldShow = prefs.getBoolean(GlobalData.widgetAcceptedPref, false);
		}
		
		if (!context.getString(R.string.install_notification_widget).equals("true"))
		{
			ShouldShow = false;
		}
	}
	
	public static SearchNotificationPrefs getInstance() {
		SearchNotificationPrefs instance = new SearchNotificationPrefs();
		
		if (instance.ShouldShow) {
			Context context = GlobalData.getInstance().getContext();
			// The parsed file replaces the defaults, ShouldShow included. A null parse result
			// keeps the defaults and writes them out.
			if (WizitempFile.exists()) {
				try {
					String notificationPrefsStr = FileUtils.readFileToString(WizitempFile);
					SearchNotificationPrefs loadedInstance = gson.fromJson(notificationPrefsStr, 
																  SearchNotificationPrefs.class);
					if (loadedInstance != null) {
						instance = loadedInstance;
					}
					else {
						instance.save();
					}

					// Returns early only when the file names this package. A read or parse error
					// leaves the defaults in place and falls through to the ownership checks
					// below.
					if (context.getPackageName().equals(instance.AppInCharge))	{
						Log.i(TAG, "WizitempFile found, I'm the AppInCharge. I take full responsibility!");
						return instance;							
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 

				ArrayList<String> otherWiziApps = getOtherPridenorApps(context);
				for (String otherPrideNor : otherWiziApps ) {
					if (otherPrideNor.equals(instance.AppInCharge)){
						// Another app keeps the role only if it matches AppInCharge and the
						// activity named by appending .ui.NotificationSettingsUpdateActivity to
						// its package is enabled. If that activity is missing, isActivityEnabled
						// returns false.
						if (GlobalData.getInstance().isActivityEnabled(instance.AppInCharge, instance.AppInCharge + ".ui.NotificationSettingsUpdateActivity")) { // If the original app still exists, then it takes full responsibility.
							Log.i(TAG, "AppInCharge is " + otherPrideNor + ". No one should blame me when the shit hit the fan!");
							return instance;
						}
					}
				}
				
				// No live owner was found, so this package takes the role and overwrites the file.
				Log.i(TAG, "AppInCharge not longer exists. I'm incharge. I take full responsibility!");
				instance.AppInCharge = context.getPackageName();
				instance.save();
			
			}
			else {
				instance.save();
				Log.i(TAG, "WizitempFile doesn't exist. I'm incharge. I take full responsibility!");
			}
		}
		
		return instance;
	}
	
	/**
	 * Lists the package of every activity that answers the launcher MAIN intent except this
	 * package. A package with several launcher activities appears once for each of them.
	 */
	private static ArrayList<String> getOtherPridenorApps(Context context)
	{
		ArrayList<String> res = new ArrayList<String>();
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		final PackageManager pm = context.getPackageManager();
		List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(mainIntent, 0);
		
		// The own package is skipped by exact match against its lowercased name.
		final String packageName = context.getPackageName().toLowerCase();

		for (ResolveInfo ri : pkgAppsList) {
			if (ri.activityInfo.packageName != null) {
				String resolvePackageName = ri.activityInfo.packageName;
				if ( ! resolvePackageName.equals(packageName) ){
					res.add(resolvePackageName);
				}
			}
		}
		
		return res;
	}
	
	public boolean isInChargeForNotifications() {
		return GlobalData.getInstance().getContext().getPackageName().equals(AppInCharge);
	}

	/**
	 * True only when this package owns the role and ShouldShow holds.
	 */
	public boolean shouldShowNotification() {
		return isInChargeForNotifications() && this.ShouldShow;
	}

	
	/**
	 * Overwrites the shared file with this object's JSON. Any failure is printed and ignored, and
	 * closeQuietly closes the writer on paths that skip the explicit close.
	 */
	public void save() {
		FileWriter filewriter = null;
		try {
			String notificationPrefsStr = gson.toJson(this);
			filewriter = new FileWriter(WizitempFile, false);
			filewriter.write(notificationPrefsStr);
			filewriter.flush();
			filewriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(filewriter);
		}
	}
}
