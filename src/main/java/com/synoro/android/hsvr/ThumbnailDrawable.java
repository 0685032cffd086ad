package com.synoro.android.hsvr;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * A special drawable for HsvrGalleryActivity that is used to hold a reference
 * to the ThumbnailTask that "owns" a thumbnail.
 */

class ThumbnailDrawable extends BitmapDrawable {

	/**
	 * Weak so a drawable still shown on a view does not keep its task alive; getTask may return
	 * null.
	 */
	private final WeakReference<ThumbnailTask> taskRef;

	public ThumbnailDrawable(Resources res, Bitmap bitmap, ThumbnailTask task) {
		super(res, bitmap);
		taskRef = new WeakReference<>(task);
	}

	public ThumbnailTask getTask() {
		return taskRef.get();
	}

}
