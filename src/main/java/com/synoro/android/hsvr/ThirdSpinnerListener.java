package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class ThirdSpinnerListener implements AdapterView.OnItemSelectedListener {

	final HsvrPrefActivity prefActivity;	

	ThirdSpinnerListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Parsed and saved at once; position indexes thirdOptions, so both must list the same
		// entries in order.
		AppState.thirdSetting = HsvrUtils.parseIntSafe(prefActivity.thirdOptions.get(position).getValue());
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
