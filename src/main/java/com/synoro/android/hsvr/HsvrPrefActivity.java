/*
 * Builds the settings screen from resource arrays: each spinner pairs a label array with a value
 * array, preselects the option matching the current AppState value, and keeps the list for a
 * listener that maps positions back to values. Checkboxes start from the AppState flags. Each
 * listener writes AppState and saves at once, so the screen has no save step.
 */
package com.synoro.android.hsvr;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.synoro.android.sclockfree.R;

import java.util.ArrayList;

/**
 * The settings screen; each control saves its setting as soon as it changes
 */

public class HsvrPrefActivity extends Activity {

	ArrayList<SpinnerOption> cameraOptions, qualityOptions, durationOptions, exportDirOptions, fileSizeOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.loadSettings(this);
		setContentView(R.layout.hsvr_pref);
		// Numeric settings are compared as text, so cameraId 1 selects the option whose value is
		// "1".
		cameraOptions = setupSpinner(R.id.prefSpinnerFirst, R.array.prefFirstLabels, R.array.prefFirstValues,
				"" + AppState.cameraId, new CameraSpinnerListener(this));
		qualityOptions = setupSpinner(R.id.prefSpinnerSecond, R.array.prefSecondLabels, R.array.prefFirstValues,
				"" + AppState.quality, new QualitySpinnerListener(this));
		durationOptions = setupSpinner(R.id.prefSpinnerThird, R.array.prefThirdLabels, R.array.prefThirdValues,
				"" + AppState.maxDuration, new DurationSpinnerListener(this));
		// The export folder values double as labels.
		exportDirOptions = setupSpinner(R.id.prefSpinnerFourth, R.array.prefFourthValues, R.array.prefFourthValues,
				AppState.exportDir, new ExportDirSpinnerListener(this));
		fileSizeOptions = setupSpinner(R.id.prefSpinnerFifth, R.array.prefFifthLabels, R.array.prefFifthValues,
				"" + AppState.maxFileSize, new FileSizeSpinnerListener(this));
		setupCheck(R.id.prefCheckD, AppState.protectVideos, new ProtectCheckListener(this));
		setupCheck(R.id.prefCheckE, AppState.vibrate, new VibrateCheckListener(this));
		setupCheck(R.id.prefCheckF, AppState.portrait, new PortraitCheckListener(this));
		setupCheck(R.id.prefCheckG, AppState.keepScreenOn, new KeepScreenOnCheckListener(this));
		// Always starts unchecked; its state is not stored.
		setupCheck(R.id.prefCheckPro, false, new ProCheckListener(this));
		findViewById(R.id.prefButtonPswd).setOnClickListener(new PasswordDialogOpener(this));
	}

	/**
	 * labels needs at least as many entries as values. A current value matching no option leaves
	 * the first one selected, and if two options match, the later one wins.
	 */
	private ArrayList<SpinnerOption> setupSpinner(int id, int labelsId, int valuesId, String current,
			AdapterView.OnItemSelectedListener listener) {
		String[] labels = getResources().getStringArray(labelsId);
		String[] values = getResources().getStringArray(valuesId);
		ArrayList<SpinnerOption> options = new ArrayList<>();
		int selection = 0;
		for (int i = 0; i < values.length; i++) {
			options.add(new SpinnerOption(labels[i], values[i]));
			if (values[i].equals(current)) selection = i;
		}
		Spinner spinner = findViewById(id);
		spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, options));
		spinner.setSelection(selection);
		spinner.setOnItemSelectedListener(listener);
		return options;
	}

	private void setupCheck(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
		CheckBox check = findViewById(id);
		// Checked before the listener is attached, so the initial state causes no save.
		check.setChecked(checked);
		check.setOnCheckedChangeListener(listener);
	}

}
