package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final HsvrPrefActivity prefActivity;	

	FirstSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes firstOptions, so both must list the same
		// entries in order.
		AppState.firstSetting = HsvrUtils.parseIntSafe(prefActivity.firstOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
