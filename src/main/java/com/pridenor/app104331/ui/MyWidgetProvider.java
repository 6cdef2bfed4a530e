/*
 * Fills every instance of the home-screen widget with widget_layout. It also makes the widget's
 * search image open homescreen_widget_search_url in a viewing app.
 */
package com.pridenor.app104331.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.pridenor.app104331.R;

/**
 * The home-screen search widget; GlobalData counts it as installed while this receiver is enabled.
 */
public class MyWidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Uri searchUrl = Uri.parse(context.getString(R.string.homescreen_widget_search_url));
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		// All widget ids share one RemoteViews, so every instance gets the same tap target.
		// Request code 0 makes them share one PendingIntent too.
		views.setOnClickPendingIntent(R.id.search_box_image,
				PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, searchUrl), 0));
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
