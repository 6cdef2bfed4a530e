/*
 * Checks that the manifest's Application is App. It also checks that App.onCreate sets up
 * GlobalData, WebHelper and ACRA, with the application itself as their context.
 */
package com.pridenor.app104331;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pridenor.app104331.app.GlobalData;
import com.pridenor.app104331.ui.App;
import com.pridenor.app104331.webutils.WebHelper;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void manifestAppSetsUpGlobalsAndCrashReports() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof App);
		// Clearing first matters because getInstance(Context) keeps its first context. An instance
		// left over from an earlier test's application would fail the assertSame checks.
		AppState.clearInstance(GlobalData.class);
		AppState.clearInstance(WebHelper.class);
		app.onCreate();
		assertSame(app, GlobalData.getInstance().getContext());
		assertSame(app, AppState.field(WebHelper.class, WebHelper.getInstance(), "mContext"));
		assertNotNull(ACRA.getErrorReporter());
	}
}
