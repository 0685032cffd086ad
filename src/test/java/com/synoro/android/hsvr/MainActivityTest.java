/*
 * Robolectric tests of the main screen: the launcher's start activity with its title and buttons,
 * the screens those buttons open, and recording driven by the button and by broadcasts. HintShadow
 * stores the degrees passed as the orientation hint so the test can read them back. AppState
 * fields are static and shared, so the test sets them only after onCreate has loaded the stored
 * settings.
 */
package com.synoro.android.hsvr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.*;
import android.os.*;
import android.widget.*;

import com.synoro.android.sclockfree.R;

import java.io.*;
import java.nio.file.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** The start, as the README runs it, and the recorder */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.HintShadow.class)
public class MainActivityTest {

	/** Keeps the orientation hint */
	@Implements(MediaRecorder.class)
	public static class HintShadow extends ShadowMediaRecorder {
		static int hint;

		@Implementation
		protected void setOrientationHint(int degrees) {
			hint = degrees;
		}
	}

	/**
	 * Created for each test method, so onCreate and its loadSettings run before the test body
	 * changes AppState.
	 */
	HsvrMainActivity main = Robolectric.setupActivity(HsvrMainActivity.class);

	void broadcast(String action) {
		main.sendBroadcast(new Intent("com.synoro.android.hsvr." + action));
		// Runs the pending broadcast delivery on the main looper so the activity has handled it
		// before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherShowsMainScreenAndOpensGalleryAndSettings() throws Exception {
		Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
		// Starts whatever class the manifest's launch intent names, so the check covers the
		// manifest entry as well as the layout.
		Activity start = (Activity) Robolectric.buildActivity((Class) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
		String screen = start.getTitle() + ":";
		for (int id : new int[] { R.id.mainButtonRecord, R.id.mainButtonGallery, R.id.mainButtonSettings }) {
			screen += " [" + ((Button) start.findViewById(id)).getText() + "]";
		}
		System.out.println(screen);
		assertEquals("Video Recorder: [Record] [Gallery] [Settings]", screen);
		start.findViewById(R.id.mainButtonGallery).performClick();
		assertEquals(HsvrGalleryActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		start.findViewById(R.id.mainButtonSettings).performClick();
		assertEquals(HsvrPrefActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buttonAndBroadcastsRecordWithSettingsAndProtectedVideoEndsEncrypted() throws Exception {
		// Registers a profile for camera 0 and quality 1, the ids startRecording passes to
		// CamcorderProfile.get.
		ShadowCamcorderProfile.addProfile(0, 1, ShadowCamcorderProfile.createProfile(0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		AppState.quality = 1;
		AppState.maxDuration = 60;
		AppState.portrait = true;
		Button button = main.findViewById(R.id.mainButtonRecord);
		button.performClick();
		ShadowMediaRecorder recorder = shadowOf(main.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals(60000, recorder.getMaxDuration());
		assertEquals(90, HintShadow.hint);
		// protectVideos is still false here, so the name is the timestamp with .mp4.
		assertTrue(recorder.getOutputPath().matches(".*/\\d{8}_\\d{6}\\.mp4"));
		assertEquals("Stop", button.getText().toString());
		broadcast("STOP");
		assertEquals("Record", button.getText().toString());
		AppState.protectVideos = true;
		broadcast("START");
		MediaRecorder protectedRecorder = main.recorder;
		// The second START and the unknown action must both leave the same recorder running.
		broadcast("START");
		main.handleCommand(new Intent("other"));
		assertSame(protectedRecorder, main.recorder);
		File video = new File(shadowOf(protectedRecorder).getOutputPath());
		byte[] recorded = "frames of a video".getBytes();
		Files.write(video.toPath(), recorded);
		broadcast("STOP");
		// STOP encrypted the bytes written into the .scke file, and applying the same CTR
		// transform again must give them back.
		HsvrUtils.writeDecrypted(video.getPath(), AppState.passwordKey);
		assertArrayEquals(recorded, Files.readAllBytes(video.toPath()));
	}

}
