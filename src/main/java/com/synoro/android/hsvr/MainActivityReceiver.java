package com.synoro.android.hsvr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives broadcast intents and passes them on to HsvrMainActivity.
 */

class MainActivityReceiver extends BroadcastReceiver {

	final HsvrMainActivity mainActivity;	

	MainActivityReceiver(HsvrMainActivity a) {
		mainActivity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every received intent is forwarded unfiltered; the main activity decides what it means.
		mainActivity.handleCommand(intent);
	}

}
