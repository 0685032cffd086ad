package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class CameraSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final HsvrPrefActivity prefActivity;	

	CameraSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes cameraOptions, so both must list the same
		// entries in order.
		AppState.cameraId = HsvrUtils.parseIntSafe(prefActivity.cameraOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
