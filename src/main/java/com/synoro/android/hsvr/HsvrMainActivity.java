/*
 * Records video through Camera and MediaRecorder, driven by the record button or by the START and
 * STOP broadcasts registered in onCreate. A non-null recorder is the recording state, and both
 * start and stop return early when already there, so repeated commands are ignored. Settings are
 * read from AppState as each recording starts, and a .scke recording is encrypted in place once
 * stopped.
 */
package com.synoro.android.hsvr;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.synoro.android.sclockfree.R;

/**
 * The start screen: records on its button or on START / STOP broadcasts, opens gallery and settings
 */

public class HsvrMainActivity extends Activity {

	static final String ACTION_START = "com.synoro.android.hsvr.START";
	static final String ACTION_STOP = "com.synoro.android.hsvr.STOP";

	MainActivityReceiver receiver;
	Camera camera;
	MediaRecorder recorder;
	String videoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.loadSettings(this);
		setContentView(R.layout.hsvr_main);
		receiver = new MainActivityReceiver(this);
		IntentFilter filter = new IntentFilter(ACTION_START);
		filter.addAction(ACTION_STOP);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// The flag is also the mask, so only keep-screen-on is set or cleared; doing this in
		// onResume applies a change made on the settings screen.
		getWindow().setFlags(AppState.keepScreenOn ? keepOn : 0, keepOn);
	}

	@Override
	protected void onDestroy() {
		// A running recording is stopped and finalized before the receiver and activity go away.
		stopRecording();
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	void handleCommand(Intent intent) {
		if (ACTION_START.equals(intent.getAction())) startRecording();
		else if (ACTION_STOP.equals(intent.getAction())) stopRecording();
	}

	public void onRecordClick(View v) {
		if (recorder == null) startRecording();
		else stopRecording();
	}

	public void onGalleryClick(View v) {
		startActivity(new Intent(this, HsvrGalleryActivity.class));
	}

	public void onSettingsClick(View v) {
		startActivity(new Intent(this, HsvrPrefActivity.class));
	}

	void startRecording() {
		if (recorder != null) return;
		videoPath = HsvrUtils.newVideoPath(this, AppState.protectVideos);
		try {
			camera = Camera.open(AppState.cameraId);
			camera.unlock();
			recorder = new MediaRecorder();
			recorder.setCamera(camera);
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setProfile(CamcorderProfile.get(AppState.cameraId, AppState.quality));
			// Seconds become milliseconds, so 60 gives 60000; 0 disables the limit.
			recorder.setMaxDuration(AppState.maxDuration * 1000);
			// Megabytes become bytes in a long, so 4096 gives 4294967296 without overflowing an
			// int.
			recorder.setMaxFileSize(AppState.maxFileSize * 1048576L);
			recorder.setOrientationHint(AppState.portrait ? 90 : 0);
			recorder.setOutputFile(videoPath);
			recorder.setPreviewDisplay(((SurfaceView) findViewById(R.id.mainPreview)).getHolder().getSurface());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// Frees whatever was opened before the failure; the button keeps showing Record and no
			// vibration happens.
			release();
			Toast.makeText(this, R.string.mainToastFailed, Toast.LENGTH_SHORT).show();
			return;
		}
		recordingChanged();
	}

	void stopRecording() {
		if (recorder == null) return;
		recorder.stop();
		release();
		// Encryption runs only after release has closed the file; videoPath still carries the
		// extension chosen at start.
		if (HsvrUtils.endsWithScke(videoPath)) HsvrUtils.writeEncrypted(videoPath, AppState.passwordKey);
		recordingChanged();
	}

	private void release() {
		if (recorder != null) recorder.release();
		if (camera != null) {
			// The camera was unlocked for the recorder, so it is locked back before release.
			camera.lock();
			camera.release();
		}
		recorder = null;
		camera = null;
	}

	private void recordingChanged() {
		if (AppState.vibrate) ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
		((Button) findViewById(R.id.mainButtonRecord)).setText(recorder == null ? R.string.mainRecord : R.string.mainStop);
	}

}
