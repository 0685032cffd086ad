package com.synoro.android.hsvr;

import android.widget.CompoundButton;

class ProCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HsvrPrefActivity prefActivity;

	ProCheckListener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Changes no flag; each toggle only saves the current settings again.
		AppState.saveSettings(prefActivity);
	}

}
