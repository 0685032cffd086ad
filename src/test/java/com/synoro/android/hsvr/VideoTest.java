/*
 * Robolectric tests drive the gallery activity over three fixture videos and check the files,
 * list, dialogs, intents and toasts that result. Setup saves settings with a password key and the
 * DCIM export folder, and writes three identical files into the video folder. It passes the first
 * file through writeEncrypted and keeps its bytes, registers fake metadata and a frame for it, and
 * runs async tasks inline before starting the gallery. The tests share AppState's static settings
 * and this class's fields.
 */
package com.synoro.android.hsvr;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.synoro.android.sclockfree.R;

import java.io.*;
import java.nio.file.*;
import java.text.*;
import java.time.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The gallery, and the player and export that it starts */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	HsvrGalleryActivity gallery;
	/**
	 * Indexes match the names array, which runs oldest timestamp first.
	 */
	File[] videos = new File[3];
	/**
	 * 4096 zero bytes, which the gallery shows as "4 KB".
	 */
	byte[] plain = new byte[4096];
	/**
	 * Bytes of videos[0] after writeEncrypted, used to check the file is restored after each
	 * decrypted use.
	 */
	byte[] encrypted;

	@Before
	public void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AppState.loadSettings(context);
		AppState.passwordKey = HsvrUtils.toKeyBytes("secret");
		AppState.exportDir = Environment.DIRECTORY_DCIM;
		AppState.saveSettings(context);
		// Only the first name has the .scke extension; export still writes it as
		// 20260101_090000.mp4.
		String[] names = { "20260101_090000.scke", "20261130_235959.mp4", "20261201_101500.mp4" };
		// Writing in reverse shows that list order comes from the names, not from file creation
		// order.
		for (int i = 2; i >= 0; i--) {
			videos[i] = new File(HsvrUtils.getVideoDir(context), names[i]);
			Files.write(videos[i].toPath(), plain);
		}
		HsvrUtils.writeEncrypted(videos[0].getPath(), AppState.passwordKey);
		encrypted = read(videos[0]);
		// duration, width, height
		for (int key : new int[] { 9, 18, 19 }) ShadowMediaMetadataRetriever.addMetadata(videos[0].getPath(), key, "64");
		// 32000 microseconds is the midpoint of the 64 ms duration registered above.
		ShadowMediaMetadataRetriever.addFrame(videos[0].getPath(), 32000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Must run before the activity starts, so thumbnail work finishes synchronously.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		gallery = Robolectric.setupActivity(HsvrGalleryActivity.class);
	}

	byte[] read(File file) throws Exception {
		return Files.readAllBytes(file.toPath());
	}

	View item(int pos) {
		// Passing no convertView builds a new view each call, bound to the current adapter state.
		return gallery.adapter.getView(pos, null, null);
	}

	void answerYes() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the button handler posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsByTimestampWithDateSizeAndThumbnail() throws Exception {
		assertEquals(asList(videos[0].getPath(), videos[1].getPath(), videos[2].getPath()), gallery.videoPaths);
		// Calendar months are zero-based, so 11 is December, matching the name 20261201_101500 of
		// videos[2].
		String date = DateFormat.getDateTimeInstance().format(new GregorianCalendar(2026, 11, 1, 10, 15).getTime());
		assertEquals(date + "\n(4 KB)", ((TextView) item(2).findViewById(R.id.galleryItemText)).getText().toString());
		// one thumbnail read decrypts the protected video and encrypts it again
		Files.write(videos[0].toPath(), encrypted);
		// Eviction makes item(0) read the file again instead of using the thumbnail cached at
		// startup.
		gallery.thumbnailCache.evictAll();
		item(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(gallery.thumbnailCache.get(videos[0].getPath()));
		// The thumbnail read leaves the file byte-for-byte as it was.
		assertArrayEquals(encrypted, read(videos[0]));
	}

	@Test
	public void tapPlaysAndProtectedVideoIsPlainOnlyWhileItOpens() throws Exception {
		item(0).performClick();
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		HsvrPlayerActivity player = Robolectric.buildActivity(HsvrPlayerActivity.class, intent).setup().get();
		VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(videos[0].getPath(), shadowOf(video).getVideoPath());
		// While the player opens, the protected file holds the plain bytes.
		assertArrayEquals(plain, read(videos[0]));
		// After three seconds of looper time the file is back to its encrypted bytes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertArrayEquals(encrypted, read(videos[0]));
		// Decrypting with a different key must not give back the plain bytes.
		HsvrUtils.writeDecrypted(videos[0].getPath(), HsvrUtils.toKeyBytes("wrong"));
		assertNotEquals(new String(plain), new String(read(videos[0])));
	}

	@Test
	public void longPressDeleteRemovesPressedVideoOnly() {
		((GridView) gallery.findViewById(R.id.galleryGrid)).getChildAt(1).performLongClick();
		gallery.onContextItemSelected(shadowOf(gallery).getOptionsMenu().findItem(R.id.galleryMenuDelete));
		answerYes();
		assertEquals(asList(videos[0].getPath(), videos[2].getPath()), gallery.videoPaths);
		assertFalse(videos[1].exists());
		assertEquals("Videos deleted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void selectionModeTapSelectsAndExportCopiesSelectedVideosPlainToChosenFolder() throws Exception {
		// In selection mode a tap toggles selection instead of starting the player.
		shadowOf(gallery).clickMenuItem(R.id.galleryMenuSelect);
		item(0).performClick();
		item(2).performClick();
		assertEquals(asList(true, false, true), gallery.selected);
		ImageView frame = item(2).findViewById(R.id.galleryItemImageFrame);
		assertEquals(R.drawable.video_frame_selected, shadowOf(frame.getDrawable()).getCreatedFromResId());
		shadowOf(gallery).clickMenuItem(R.id.galleryMenuExport);
		answerYes();
		// Robolectric only records started services, so the test builds and runs the service from
		// that intent.
		Intent intent = shadowOf(gallery).getNextStartedService();
		Robolectric.buildService(HsvrExportService.class, intent).create().startCommand(0, 1);
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		assertArrayEquals(plain, read(new File(dir, "20260101_090000.mp4")));
		assertArrayEquals(plain, read(new File(dir, "20261201_101500.mp4")));
		assertFalse(new File(dir, "20261130_235959.mp4").exists());
		// Export leaves the protected source encrypted.
		assertArrayEquals(encrypted, read(videos[0]));
		assertEquals("2 videos exported", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void proDialogOpensMarketPage() {
		shadowOf(gallery).clickMenuItem(R.id.galleryMenuPro);
		answerYes();
		Intent market = shadowOf(gallery).getNextStartedActivity();
		// Joins action and scheme so that one assertion checks both.
		assertEquals(Intent.ACTION_VIEW + " market", market.getAction() + " " + market.getScheme());
	}

}
