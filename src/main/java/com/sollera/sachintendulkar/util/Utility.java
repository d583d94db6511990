/*
 * Capitalises a string's first character; an empty string throws from substring.
 */
package com.sollera.sachintendulkar.util;

public class Utility {

	/**
	 * Upper-cases the first letter and leaves the rest as it is.
	 */
	public static String capitalise(String s) {
		return s.substring(0, 1).toUpperCase() + s.substring(1);
	}
}
