package com.synoro.android.hsvr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video of the extra "path"; a protected one is decrypted while the player opens it
 */

public class HsvrPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.loadSettings(this);
		String path = getIntent().getStringExtra("path");
		if (HsvrUtils.endsWithScke(path)) {
			HsvrUtils.writeDecrypted(path, AppState.passwordKey);
			AppState.protectedFilePath = path;
			new Handler().postDelayed(new ProtectedFileRunnable(this), 3000);
		}
		VideoView videoView = new VideoView(this);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(path);
		setContentView(videoView);
		videoView.start();
	}

}
