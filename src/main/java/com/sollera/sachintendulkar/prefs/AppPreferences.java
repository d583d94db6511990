/*
 * Process-wide singleton over a private SharedPreferences file. init must run first, because
 * getInstance returns the static field as it stands and gives null before init.
 */
package com.sollera.sachintendulkar.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the answer count in SharedPreferences, so it carries over between activities and runs.
 * MyApplication sets it up with init before any activity reads it.
 */
public class AppPreferences {

	private static final String PREFS_NAME = "APP_PREFS";
	private static final String COUNT = "COUNT";
	private static AppPreferences instance;

	private final SharedPreferences sharedPref;

	private AppPreferences(Context context) {
		sharedPref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		instance = new AppPreferences(context);
	}

	public static AppPreferences getInstance() {
		return instance;
	}

	public void setSaveCount(int count) {
		// apply writes to disk in the background, but the in-memory value changes at once, so a
		// getCount right after sees the new count.
		sharedPref.edit().putInt(COUNT, count).apply();
	}

	public int getCount() {
		// 0 when no count has ever been saved.
		return sharedPref.getInt(COUNT, 0);
	}
}
