package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class FourthSpinnerListener implements AdapterView.OnItemSelectedListener {

		final HsvrPrefActivity prefActivity;	

		FourthSpinnerListener(HsvrPrefActivity a) {
			prefActivity = a;
		}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Stored as the raw string value, unlike the other spinners, and saved at once.
		AppState.fourthSetting = prefActivity.fourthOptions.get(position).getValue();
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
