package com.synoro.android.hsvr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;

/**
 * The settings of the app, kept in static fields and saved to SharedPreferences
 */

class AppState {

	static boolean flagD, flagE, flagF, flagG;
	static int firstSetting, secondSetting, thirdSetting, fifthSetting;
	static String fourthSetting;
	static byte[] passwordKey;
	static String protectedFilePath;

	static void saveSettings(Context c) {
		c.getSharedPreferences("hsvr", Context.MODE_PRIVATE).edit()
				.putBoolean("flagD", flagD).putBoolean("flagE", flagE)
				.putBoolean("flagF", flagF).putBoolean("flagG", flagG)
				.putInt("firstSetting", firstSetting).putInt("secondSetting", secondSetting)
				.putInt("thirdSetting", thirdSetting).putString("fourthSetting", fourthSetting)
				.putInt("fifthSetting", fifthSetting)
				.putString("passwordKey", Base64.encodeToString(passwordKey, Base64.NO_WRAP))
				.apply();
	}

	static void loadSettings(Context c) {
		SharedPreferences p = c.getSharedPreferences("hsvr", Context.MODE_PRIVATE);
		flagD = p.getBoolean("flagD", false);
		flagE = p.getBoolean("flagE", false);
		flagF = p.getBoolean("flagF", false);
		flagG = p.getBoolean("flagG", false);
		firstSetting = p.getInt("firstSetting", 0);
		secondSetting = p.getInt("secondSetting", 0);
		thirdSetting = p.getInt("thirdSetting", 0);
		fourthSetting = p.getString("fourthSetting", Environment.DIRECTORY_MOVIES);
		fifthSetting = p.getInt("fifthSetting", 0);
		String key = p.getString("passwordKey", null);
		passwordKey = key == null ? HsvrUtils.toKeyBytes("") : Base64.decode(key, Base64.NO_WRAP);
	}

}
