/*
 * Robolectric test of the settings screen. Spinner and checkbox choices are saved, loaded back and
 * shown again by a new activity. The password dialog accepts a new password only when both entries
 * match, and its fields are read through PasswordDialog's static views.
 */
package com.synoro.android.hsvr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.synoro.android.sclockfree.R;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PrefTest {

	static final int[] SPINNERS = { R.id.prefSpinnerFirst, R.id.prefSpinnerSecond, R.id.prefSpinnerThird,
			R.id.prefSpinnerFourth, R.id.prefSpinnerFifth };
	static final int[] CHECKS = { R.id.prefCheckD, R.id.prefCheckE, R.id.prefCheckF, R.id.prefCheckG };

	HsvrPrefActivity pref = Robolectric.setupActivity(HsvrPrefActivity.class);

	@Test
	public void choicesAreSavedAndShownAgainAndPasswordNeedsTwoEqualEntries() {
		// Position 1 everywhere gives the values checked below: camera 1, quality 1, 60 seconds,
		// DCIM and a size of 100.
		for (int id : SPINNERS) ((Spinner) pref.findViewById(id)).setSelection(1);
		for (int id : CHECKS) ((CheckBox) pref.findViewById(id)).setChecked(true);
		// Drains pending main-looper work before the settings are reloaded.
		shadowOf(Looper.getMainLooper()).idle();
		AppState.loadSettings(pref);
		assertEquals("1 1 60 DCIM 100", AppState.cameraId + " " + AppState.quality + " "
				+ AppState.maxDuration + " " + AppState.exportDir + " " + AppState.maxFileSize);
		// A fresh activity must preselect from the saved values, not from the first instance's
		// widgets.
		HsvrPrefActivity again = Robolectric.setupActivity(HsvrPrefActivity.class);
		for (int id : SPINNERS) assertEquals(1, ((Spinner) again.findViewById(id)).getSelectedItemPosition());
		for (int id : CHECKS) assertTrue(((CheckBox) again.findViewById(id)).isChecked());

		byte[] oldKey = AppState.passwordKey;
		pref.findViewById(R.id.prefButtonPswd).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText first = PasswordDialog.pswdEditA, second = PasswordDialog.pswdEditB;
		TextView error = PasswordDialog.errorText;
		View ok = dialog.findViewById(R.id.pswdDialogButtonOk);
		first.setText("");
		assertEquals("Enter a password", error.getText().toString());
		ok.performClick();
		first.setText("secret");
		second.setText("secreT");
		assertEquals("The passwords differ", error.getText().toString());
		ok.performClick();
		// A mismatch keeps the dialog open and leaves the key unchanged.
		assertTrue(dialog.isShowing());
		assertArrayEquals(oldKey, AppState.passwordKey);
		second.setText("secret");
		assertEquals("", error.getText().toString());
		// With equal entries the dialog closes, a toast confirms the change, and the saved key
		// becomes the SHA-256 of the password.
		ok.performClick();
		assertFalse(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		AppState.loadSettings(pref);
		assertArrayEquals(HsvrUtils.toKeyBytes("secret"), AppState.passwordKey);
	}

}
