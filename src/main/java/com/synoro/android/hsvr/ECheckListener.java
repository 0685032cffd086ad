package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class ECheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	ECheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.flagE = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
