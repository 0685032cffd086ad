package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class QualitySpinnerListener implements AdapterView.OnItemSelectedListener {

	final HsvrPrefActivity prefActivity;	

	QualitySpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes qualityOptions, so both must list the same
		// entries in order.
		AppState.quality = HsvrUtils.parseIntSafe(prefActivity.qualityOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
