package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class FlagToggleListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	FlagToggleListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.flagG = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
