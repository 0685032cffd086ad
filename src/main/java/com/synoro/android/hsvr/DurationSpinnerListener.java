package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class DurationSpinnerListener implements AdapterView.OnItemSelectedListener {

	final HsvrPrefActivity prefActivity;	

	DurationSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes durationOptions, so both must list the same
		// entries in order.
		AppState.maxDuration = HsvrUtils.parseIntSafe(prefActivity.durationOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
