/*
 * Reflection helpers that let tests read private fields and reset the mInstance singletons. Each
 * test can then start with a rebound GlobalData and no shared file.
 */
package com.pridenor.app104331;

import com.pridenor.app104331.app.GlobalData;
import com.pridenor.app104331.persistance.SearchNotificationPrefs;

import java.io.File;
import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: one app process keeps static state that Robolectric's new Application for each
 * test doesn't reset.
 */
final class AppState {

	static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void clearInstance(Class<?> singleton) throws Exception {
		Field field = singleton.getDeclaredField("mInstance");
		field.setAccessible(true);
		// A null owner works because mInstance is static; a class without that field throws
		// NoSuchFieldException.
		field.set(null, null);
	}

	/** Points GlobalData at this test's application and returns the shared file, deleted. */
	static File fresh() throws Exception {
		clearInstance(GlobalData.class);
		GlobalData.getInstance(RuntimeEnvironment.getApplication());
		// WizitempFile is read as a static field of SearchNotificationPrefs; mkdirs lets tests
		// write the file even when its folder doesn't exist yet.
		File shared = (File) field(SearchNotificationPrefs.class, null, "WizitempFile");
		shared.getParentFile().mkdirs();
		shared.delete();
		return shared;
	}
}
