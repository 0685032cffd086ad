package com.synoro.android.hsvr;

import java.util.Comparator;

/**
 * Sorts video file names by date and time
 *
 */

class FileNameComparator implements Comparator {

	final HsvrGalleryActivity galleryActivity;	

	FileNameComparator(HsvrGalleryActivity a) {
		galleryActivity = a;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Orders paths by the timestamp id taken from each name, ignoring case; items must be
		// Strings.
		String date1 = HsvrUtils.getFileTimestampId((String) lhs);
		String date2 = HsvrUtils.getFileTimestampId((String) rhs);
		return date1.compareToIgnoreCase(date2);
	}

}
