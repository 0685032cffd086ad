package com.synoro.android.hsvr;

import java.util.Comparator;

/**
 * Sorts video file names by date and time
 *
 */

class FileNameComparator implements Comparator<String> {

	final HsvrGalleryActivity galleryActivity;	

	FileNameComparator(HsvrGalleryActivity a) {
		galleryActivity = a;
	}

	@Override
	public int compare(String lhs, String rhs) {
		// Orders paths by the timestamp id taken from each name, ignoring case.
		String date1 = HsvrUtils.getFileTimestampId(lhs);
		String date2 = HsvrUtils.getFileTimestampId(rhs);
		return date1.compareToIgnoreCase(date2);
	}

}
