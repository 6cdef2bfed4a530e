/*
 * Launcher entry that shows no screen: on creation it asks ShortcutsCreator to post or cancel the
 * search notification, then finishes at once.
 */
package com.pridenor.app104331.ui;

import android.os.Bundle;

import com.pridenor.app104331.utils.ShortcutsCreator;

/**
 * The launcher activity. While it is enabled, sibling apps leave the search notification to this
 * app when the shared file names it.
 */
public class NotificationSettingsUpdateActivity extends AppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShortcutsCreator.getInstance().generateSearchNotification(this);
		finish();
	}
}
