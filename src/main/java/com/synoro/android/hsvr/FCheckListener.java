package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class FCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	FCheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.flagF = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
