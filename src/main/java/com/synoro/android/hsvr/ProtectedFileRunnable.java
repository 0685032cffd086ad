package com.synoro.android.hsvr;

/**
 * Runnable used as a delayed task. Encrypts the protected file again if it
 * is an encrypted one.
 */

class ProtectedFileRunnable implements Runnable {

	final HsvrPlayerActivity playerActivity;	

	ProtectedFileRunnable(HsvrPlayerActivity a) {
		playerActivity = a;
	}

	@Override
	public void run() {
		// Only paths for which endsWithScke holds are re-encrypted, using the current password
		// key.
		if (HsvrUtils.endsWithScke(AppState.protectedFilePath)) {
			HsvrUtils.writeEncrypted(AppState.protectedFilePath, AppState.passwordKey);
		}
	}

}
