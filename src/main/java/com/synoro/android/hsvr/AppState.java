/*
 * Holds the settings in static fields that the screens and the export service read directly.
 * loadSettings fills them from the private "hsvr" preferences, and saveSettings writes all of them
 * back in one asynchronous apply. Each change made on the settings screen is a field assignment
 * followed by a full save, so the last save wins for every key. protectedFilePath is neither saved
 * nor loaded.
 */
package com.synoro.android.hsvr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;

/**
 * The settings of the app, kept in static fields and saved to SharedPreferences
 */

class AppState {

	static boolean protectVideos, vibrate, portrait, keepScreenOn;
	static int cameraId, quality, maxDuration, maxFileSize;
	static String exportDir;
	static byte[] passwordKey;
	static String protectedFilePath;

	static void saveSettings(Context c) {
		c.getSharedPreferences("hsvr", Context.MODE_PRIVATE).edit()
				.putBoolean("flagD", protectVideos).putBoolean("flagE", vibrate)
				.putBoolean("flagF", portrait).putBoolean("flagG", keepScreenOn)
				.putInt("firstSetting", cameraId).putInt("secondSetting", quality)
				.putInt("thirdSetting", maxDuration).putString("fourthSetting", exportDir)
				.putInt("fifthSetting", maxFileSize)
				.putString("passwordKey", Base64.encodeToString(passwordKey, Base64.NO_WRAP))
				.apply();
	}

	static void loadSettings(Context c) {
		SharedPreferences p = c.getSharedPreferences("hsvr", Context.MODE_PRIVATE);
		protectVideos = p.getBoolean("flagD", false);
		vibrate = p.getBoolean("flagE", false);
		portrait = p.getBoolean("flagF", false);
		keepScreenOn = p.getBoolean("flagG", false);
		cameraId = p.getInt("firstSetting", 0);
		quality = p.getInt("secondSetting", 0);
		maxDuration = p.getInt("thirdSetting", 0);
		// Defaults to the platform's Movies folder name, which HsvrExportService resolves as a
		// public external directory.
		exportDir = p.getString("fourthSetting", Environment.DIRECTORY_MOVIES);
		maxFileSize = p.getInt("fifthSetting", 0);
		String key = p.getString("passwordKey", null);
		// With no stored key, the SHA-256 key of an empty password is used; a stored key is the
		// unwrapped Base64 text that saveSettings writes.
		passwordKey = key == null ? HsvrUtils.toKeyBytes("") : Base64.decode(key, Base64.NO_WRAP);
	}

}
