package com.synoro.android.hsvr;

/**
 * One option of a settings spinner: the label shown and the value saved
 */

class SpinnerOption {

	final String label;
	final String value;

	SpinnerOption(String l, String v) {
		label = l;
		value = v;
	}

	String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return label;
	}

}
