package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class PortraitCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;	

	PortraitCheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle is saved immediately rather than when the screen closes.
		AppState.portrait = isChecked;
		AppState.saveSettings(prefActivity);
	}

}
