package com.synoro.android.hsvr;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Handles the buttons of the dialog that links to the market page of the pro version
 *
 */

class MarketLinkListener implements DialogInterface.OnClickListener {
	
	final HsvrGalleryActivity galleryActivity;	
	
	MarketLinkListener(HsvrGalleryActivity a) {
		galleryActivity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button opens the market page; the negative button and any other value
		// do nothing here.
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse("market://details?id=com.synoro.android.sclockpro"));
				galleryActivity.startActivity(viewIntent);
				return;
			case DialogInterface.BUTTON_NEGATIVE:
				return;
		}

	}

}
