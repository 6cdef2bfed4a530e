package com.pridenor.app104331;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
