package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class KeepScreenOnCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	KeepScreenOnCheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.keepScreenOn = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
