package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {

	final HsvrPrefActivity prefActivity;	

	SecondSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes secondOptions, so both must list the same
		// entries in order.
		AppState.secondSetting = HsvrUtils.parseIntSafe(prefActivity.secondOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
