package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class DCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	DCheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.flagD = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
