package com.synoro.android.hsvr;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * A task to load thumbnails for the gallery. Holds the image view to update
 * through a weak reference so that the view can still be garbage collected.
 */

class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {

	private final WeakReference<ImageView> viewRef;
	String path = "";

	final HsvrGalleryActivity galleryActivity;

	public ThumbnailTask(HsvrGalleryActivity a, ImageView imageView) {
		galleryActivity = a;
		viewRef = new WeakReference<>(imageView);
	}

	protected Bitmap loadThumbnail(String... paths) {
		// Only the first path is used; it is kept as the cache key for showThumbnail.
		path = paths[0];
		boolean encrypted = HsvrUtils.endsWithScke(path);
		// The file at path is decrypted for the thumbnail read and encrypted again afterwards,
		// both with the current password key.
		if (encrypted) HsvrUtils.writeDecrypted(path, AppState.passwordKey);
        Bitmap bm = ThumbnailUtils.createVideoThumbnail(path,
                MediaStore.Images.Thumbnails.MINI_KIND);
		if (encrypted) HsvrUtils.writeEncrypted(path, AppState.passwordKey);
		return bm;
	}

	protected void showThumbnail(Bitmap bm) {
		// A null bitmap, or a view already collected, skips both display and caching.
		if (viewRef != null && bm != null) {
			ImageView imageView = viewRef.get();
			if (imageView != null) {
				imageView.setImageBitmap(bm);
				galleryActivity.addBitmapToCache(path, bm);
			}
		}
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		return loadThumbnail(paths);
	}

	@Override
	protected void onPostExecute(Bitmap bm) {
		showThumbnail(bm);
	}

}
