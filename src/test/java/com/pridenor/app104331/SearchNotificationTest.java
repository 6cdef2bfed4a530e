/*
 * Tests who shows the search notification. Boot and the launcher activity post it. A sibling named
 * in the shared file keeps it while installed with a launcher activity, and a missing sibling is
 * taken over. A stored refusal or a disabled widget suppresses it, and the widget opens the search
 * URL.
 */
package com.pridenor.app104331;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app104331.app.GlobalData;
import com.pridenor.app104331.persistance.SearchNotificationPrefs;
import com.pridenor.app104331.ui.MyWidgetProvider;
import com.pridenor.app104331.ui.NotificationSettingsUpdateActivity;
import com.pridenor.app104331.utils.ShortcutsCreator;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchNotificationTest {
	private static final String SIBLING = "com.pridenor.sibling";

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private File shared;

	@Before
	public void setUp() throws Exception {
		// Each test gets a GlobalData bound to its own application and no shared file, so it
		// starts with no app in charge.
		shared = AppState.fresh();
	}

	@Test
	public void bootPostsOngoingSearchNotification() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = searchNotification();
		// Checks the flag set by setOngoing and that a tap opens
		// notification_widget_shortcut_search_url.
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(app.getString(R.string.notification_widget_shortcut_search_url),
				shadowOf(n.contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void launcherActivityPostsNotificationFinishesAndHidesKeyboard() {
		// The activity is started through the manifest's launch intent, so this also shows it is
		// the launcher entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		NotificationSettingsUpdateActivity activity =
				Robolectric.buildActivity(NotificationSettingsUpdateActivity.class, launch).setup().get();
		assertNotNull(searchNotification());
		assertTrue(activity.isFinishing());

		// hideKeyboard comes from AppActivity; a focused field with the soft keyboard shown gives
		// it something to hide.
		EditText field = new EditText(activity);
		activity.setContentView(field);
		field.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(field, 0);
		activity.hideKeyboard();
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void takesChargeWhenNoSharedFile() throws Exception {
		// With no file, the app claims the notification and writes its own package name as
		// AppInCharge.
		assertTrue(SearchNotificationPrefs.getInstance().shouldShowNotification());
		assertTrue(read().contains("\"AppInCharge\":\"" + app.getPackageName() + "\""));
	}

	@Test
	public void leavesNotificationToInstalledSibling() throws Exception {
		// The sibling must look installed, with a launcher activity of the same class name as this
		// app's; the PackageManager shadow is given that before the file names it.
		ComponentName settings = new ComponentName(SIBLING, SIBLING + ".ui.NotificationSettingsUpdateActivity");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, launcher);
		String json = write(SIBLING);
		ShortcutsCreator.getInstance().generateSearchNotification(app);
		assertNull(searchNotification());
		// The file must stay exactly as written, so deferring to the sibling doesn't rewrite it.
		assertEquals(json, read());
	}

	@Test
	public void takesOverFromAppThatIsGone() throws Exception {
		// The file names the sibling, but the sibling isn't installed in this test, so this app
		// takes over and rewrites AppInCharge.
		write(SIBLING);
		assertTrue(SearchNotificationPrefs.getInstance().shouldShowNotification());
		assertTrue(read().contains("\"AppInCharge\":\"" + app.getPackageName() + "\""));
	}

	@Test
	public void storedRefusalShowsNothingAndLeavesFileAlone() throws Exception {
		// widgetAcceptedPref false is the stored refusal; it outweighs the file, which is then
		// left untouched.
		app.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.putBoolean(GlobalData.widgetAcceptedPref, false).commit();
		String json = write(SIBLING);
		assertFalse(SearchNotificationPrefs.getInstance().shouldShowNotification());
		assertEquals(json, read());
	}

	@Test
	public void disabledWidgetCancelsNotification() {
		ShortcutsCreator.getInstance().generateSearchNotification(app);
		assertNotNull(searchNotification());
		// With the widget receiver disabled, the same call cancels the notification it posted
		// above, since GlobalData counts the widget as installed only while enabled.
		app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, MyWidgetProvider.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		ShortcutsCreator.getInstance().generateSearchNotification(app);
		assertNull(searchNotification());
	}

	@Test
	public void widgetTapOpensSearch() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(app);
		// createWidget runs onUpdate, so the returned view carries the click intent set there.
		int id = shadowOf(widgets).createWidget(MyWidgetProvider.class, R.layout.widget_layout);
		shadowOf(widgets).getViewFor(id).findViewById(R.id.search_box_image).performClick();
		assertEquals(app.getString(R.string.homescreen_widget_search_url),
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	private Notification searchNotification() {
		return shadowOf(nm).getNotification(GlobalData.SearchNotificationID);
	}

	private String write(String appInCharge) throws Exception {
		// The JSON the shared file is expected to hold; only AppInCharge varies between tests.
		String json = "{\"AppInCharge\":\"" + appInCharge + "\",\"Version\":1,\"Installed\":true,\"ShouldShow\":true}";
		Files.writeString(shared.toPath(), json);
		return json;
	}

	private String read() throws Exception {
		return Files.readString(shared.toPath());
	}
}
