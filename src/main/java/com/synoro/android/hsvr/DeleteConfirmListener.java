package com.synoro.android.hsvr;

import android.content.DialogInterface;
import android.widget.Toast;

import com.synoro.android.sclockfree.R;

/**
 * Handles the buttons of the delete confirmation dialog
 *
 */

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final HsvrGalleryActivity galleryActivity;	
	
	DeleteConfirmListener(HsvrGalleryActivity a) {
		galleryActivity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:

			// Walks backwards so removing an entry never shifts entries not yet visited;
			// videoPaths and selected must stay the same length, index for index.
			for (int i = galleryActivity.videoPaths.size() - 1; i >= 0; i--) {
				if (galleryActivity.selected.get(i)) {
					boolean removed = HsvrUtils.deleteFile(galleryActivity.videoPaths.get(i));	
					// A file that could not be deleted stays in both lists and stays selected.
					if (removed) {
						galleryActivity.videoPaths.remove(i);
						galleryActivity.selected.remove(i);
					}
				}
			}			

			Toast.makeText(galleryActivity, 
					R.string.galleryToastDeleted, 
					Toast.LENGTH_SHORT).show();
			galleryActivity.adapter.notifyDataSetChanged();			

			return;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}		

	}

}
