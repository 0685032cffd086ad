package com.synoro.android.hsvr;

/**
 * Notified of the name (here a password) entered in a dialog
 */

interface NameCallback {

	void onNameEntered(String name);

}
