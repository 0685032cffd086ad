package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class FileSizeSpinnerListener implements AdapterView.OnItemSelectedListener {

	final HsvrPrefActivity prefActivity;	

	FileSizeSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes fileSizeOptions, so both must list the same
		// entries in order.
		AppState.maxFileSize = HsvrUtils.parseIntSafe(prefActivity.fileSizeOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
