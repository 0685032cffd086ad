package com.synoro.android.hsvr;

/**
 * Notified of the password entered in PasswordDialog
 */

interface PasswordCallback {

	void onPasswordEntered(String pswd);

}
