/*
 * Application subclass that starts ACRA crash reporting before the framework's onCreate. It then
 * creates the WebHelper and GlobalData singletons, passing this Application as context, when they
 * do not exist yet.
 */
package com.pridenor.app104331.ui;

import android.app.Application;

import com.pridenor.app104331.app.GlobalData;
import com.pridenor.app104331.webutils.WebHelper;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class App extends Application {
	
	@Override
	public void onCreate() {
		ACRA.init(this);
		super.onCreate();
		
		if (WebHelper.getInstance() == null) {
			WebHelper.getInstance(this);
		}

		if (GlobalData.getInstance() == null) {
			GlobalData.getInstance(this);
		}

	}
}
