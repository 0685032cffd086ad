/*
 * Sets PasswordDialog's shared error label after each edit of the first entry: empty text shows
 * the empty-password message, and any other text clears the label, including a mismatch message
 * left by SecondPasswordWatcher.
 */
package com.synoro.android.hsvr;

import android.text.Editable;
import android.text.TextWatcher;

import com.synoro.android.sclockfree.R;

/**
 * Shows an error in the password dialog while its first entry is empty
 */

class FirstPasswordWatcher implements TextWatcher {

	final PasswordDialog dialog;

	FirstPasswordWatcher(PasswordDialog d) {
		dialog = d;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) PasswordDialog.errorText.setText(R.string.pswdDialogErrorEmpty);
		else PasswordDialog.errorText.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
