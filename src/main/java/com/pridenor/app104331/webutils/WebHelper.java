/*
 * Process-wide singleton that keeps the Context passed to its first getInstance(Context) call;
 * later calls return the same instance and ignore their argument.
 */
package com.pridenor.app104331.webutils;

import android.content.Context;

public class WebHelper {
	private Context mContext;

	private static WebHelper mInstance;

	/**
	 * Returns null until getInstance(Context) has run once; App.onCreate does that at startup.
	 */
	public static WebHelper getInstance() {
		return mInstance;
	}

	public static WebHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new WebHelper();
			mInstance.mContext = context;
		}
		return mInstance;
	}
}
