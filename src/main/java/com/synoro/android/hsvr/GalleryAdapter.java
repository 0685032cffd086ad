package com.synoro.android.hsvr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synoro.android.sclockfree.R;

import java.io.File;

/**
 * An adapter for the gallery view. Most of the work is done in
 * getView(), which is called during gallery display and updates the thumbnail
 */

class GalleryAdapter extends BaseAdapter {

	final HsvrGalleryActivity galleryActivity;	

	public GalleryAdapter(HsvrGalleryActivity a) {
		galleryActivity = a;
	}

	@Override
	public int getCount() {
		return galleryActivity.videoPaths.size();
	}

	@Override
	public Object getItem(int pos) {
		return galleryActivity.videoPaths.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The id is the position, so ids shift when items are removed.
		return pos;
	}

	@Override
	public View getView(int pos, View cv, ViewGroup parent) {
		View view = cv;
		ImageView imageView;
		ImageView frameView;

		// Inflation, context-menu registration and the click listener happen only for new views;
		// recycled views keep them.
		if (view == null) {
			view = galleryActivity.getLayoutInflater().inflate(R.layout.hsvr_gallery_item, null);
			galleryActivity.registerForContextMenu(view);
			view.setOnClickListener(new GalleryItemClickListener(this));
		}
		// Reset on every bind because a recycled view may have shown another position; the tag is
		// the position as a string.
		view.setTag("" + pos);

		// Video thumbnail
		TextView text = view.findViewById(R.id.galleryItemText);
		imageView = view.findViewById(R.id.galleryItemImage);
		String formattedDate = HsvrUtils.formatFileDateTime(galleryActivity.videoPaths.get(pos));
		File file = new File(galleryActivity.videoPaths.get(pos));
		// Shows the formatted date, a newline, then the size in parentheses.
		text.setText(formattedDate + "\n("
				+ HsvrUtils.formatFileSize(file.length()) + ")");
		galleryActivity.loadThumbnail(galleryActivity.videoPaths.get(pos), imageView);

		// Selected video highlight
		frameView = view.findViewById(R.id.galleryItemImageFrame);
		// selected is read only in selection mode, and then must hold an entry for pos.
		if (galleryActivity.selectionMode) {
			if (galleryActivity.selected.get(pos)) {
				frameView.setImageResource(R.drawable.video_frame_selected);
			} else frameView.setImageResource(R.drawable.video_frame_selectable);
		} else {
			frameView.setImageResource(R.drawable.video_frame);
		}

		return view;
	}

}
