package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class ProtectCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	ProtectCheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.protectVideos = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
