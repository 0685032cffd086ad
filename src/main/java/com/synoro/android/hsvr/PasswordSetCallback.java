package com.synoro.android.hsvr;

import android.widget.Toast;

import com.synoro.android.sclockfree.R;

class PasswordSetCallback implements PasswordCallback {

	final PasswordDialogOpener owner;

	PasswordSetCallback(PasswordDialogOpener o) {
		owner = o;
	}

	@Override
	public void onPasswordEntered(String pswd) {
		// The new key replaces the old one and is saved; files already encrypted are not touched
		// here.
		AppState.passwordKey = HsvrUtils.toKeyBytes(pswd);
		AppState.saveSettings(owner.prefActivity);
		Toast.makeText(owner.prefActivity,
				R.string.prefToastPswdChanged,
				Toast.LENGTH_SHORT).show();
	}

}
