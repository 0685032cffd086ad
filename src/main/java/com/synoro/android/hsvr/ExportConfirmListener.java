package com.synoro.android.hsvr;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Handles the buttons of the export confirmation dialog
 *
 */

class ExportConfirmListener implements DialogInterface.OnClickListener {
	
	final HsvrGalleryActivity galleryActivity;	
	
	ExportConfirmListener(HsvrGalleryActivity a) {
		galleryActivity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:				

			Intent i = new Intent(galleryActivity, HsvrExportService.class);
			int count = 0;
			// Selected paths go out as file0, file1 and so on in list order; with items 1 and 3
			// selected, fileCnt is 2.
			for (int j = 0; j < galleryActivity.videoPaths.size(); j++) {
				if (galleryActivity.selected.get(j)) {
					i.putExtra("file" + count, galleryActivity.videoPaths.get(j));
					count++;
				}
			}
			i.putExtra("fileCnt", count);
			galleryActivity.startService(i);
			return;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}

	}

}
