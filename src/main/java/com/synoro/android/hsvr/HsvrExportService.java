/*
 * Copies the videos named in the start intent, in the int extra "fileCnt" and the paths "file0"
 * onward, into the public folder from the settings, each under its timestamp name with .mp4. Each
 * file is copied byte for byte first. A .scke copy is then decrypted in place with the saved key,
 * so the original stays encrypted. A toast reports how many copies were made.
 */
package com.synoro.android.hsvr;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.synoro.android.sclockfree.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the videos file0 ... of an intent as plain .mp4 files to the public folder of the settings
 */

public class HsvrExportService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		AppState.loadSettings(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		File dir = Environment.getExternalStoragePublicDirectory(AppState.exportDir);
		dir.mkdirs();
		int exported = 0;
		for (int i = 0; i < intent.getIntExtra("fileCnt", 0); i++) {
			String path = intent.getStringExtra("file" + i);
			File copy = new File(dir, HsvrUtils.getFileTimestampId(path) + ".mp4");
			// A file with the same name already in the folder is overwritten; an IOException skips
			// that video, and it is not counted.
			try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(copy)) {
				HsvrUtils.copy(in, out);
			} catch (IOException e) {
				Log.e("HsvrExportService", "cannot export " + path, e);
				continue;
			}
			if (HsvrUtils.endsWithScke(path)) HsvrUtils.writeDecrypted(copy.getPath(), AppState.passwordKey);
			exported++;
		}
		Toast.makeText(this, getString(R.string.exportToastDone, exported), Toast.LENGTH_SHORT).show();
		// stopSelf(startId) stops the service only if no later start has arrived.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
