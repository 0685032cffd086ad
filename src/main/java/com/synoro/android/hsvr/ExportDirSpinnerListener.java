package com.synoro.android.hsvr;

import android.view.View;
import android.widget.AdapterView;

class ExportDirSpinnerListener implements AdapterView.OnItemSelectedListener {

		final HsvrPrefActivity prefActivity;	

		ExportDirSpinnerListener(HsvrPrefActivity a) {
			prefActivity = a;
		}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Stored as the raw string value, unlike the other spinners, and saved at once.
		AppState.exportDir = prefActivity.exportDirOptions.get(position).getValue();
		AppState.saveSettings(prefActivity);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
