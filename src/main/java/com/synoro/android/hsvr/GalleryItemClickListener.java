package com.synoro.android.hsvr;

import android.view.View;

/**
 * Responds to clicks on thumbnails in the gallery
 *
 */

class GalleryItemClickListener implements View.OnClickListener {
	
	final GalleryAdapter adapter;

	GalleryItemClickListener(GalleryAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		// Passes the tapped item view, whose tag the adapter set to its position.
		adapter.galleryActivity.onThumbnailClick(v);
	}

}
