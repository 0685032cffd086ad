package com.synoro.android.hsvr;

import android.text.Editable;
import android.text.TextWatcher;

import com.synoro.android.sclockfree.R;

/**
 * Shows an error in the password dialog while its second entry differs from the first
 */

class SecondPasswordWatcher implements TextWatcher {

	final PasswordDialog dialog;

	SecondPasswordWatcher(PasswordDialog d) {
		dialog = d;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!s.toString().equals(PasswordDialog.pswdEditA.getText().toString())) {
			PasswordDialog.errorText.setText(R.string.pswdDialogErrorDiffer);
		} else PasswordDialog.errorText.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
