/*
 * Holds the name of this package's own C2D_MESSAGE permission as a string constant.
 */
package com.pridenor.app104331;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.pridenor.app104331.permission.C2D_MESSAGE";
	}
}
