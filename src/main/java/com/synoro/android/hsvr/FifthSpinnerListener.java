package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class FifthSpinnerListener implements AdapterView.OnItemSelectedListener {

	final HsvrPrefActivity prefActivity;	

	FifthSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes fifthOptions, so both must list the same
		// entries in order.
		AppState.fifthSetting = HsvrUtils.parseIntSafe(prefActivity.fifthOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
