package com.synoro.android.hsvr;

import android.view.View;

import com.synoro.android.sclockfree.R;

/**
 * Opens the dialog for changing the protection password
 *
 */

class PasswordDialogOpener implements View.OnClickListener {
	
	final HsvrPrefActivity prefActivity;	

	PasswordDialogOpener(HsvrPrefActivity a) {
		prefActivity = a;
	}

	@Override
	public void onClick(View view) {
		// Get the password
		new PasswordDialog(prefActivity,
				R.string.pswdDialogTitleEdit,
				true,
				new PasswordSetCallback(this)).show();
	}

}
