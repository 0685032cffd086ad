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

	ArrayList<SpinnerOption> firstOptions, secondOptions, thirdOptions, fourthOptions, fifthOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.loadSettings(this);
		setContentView(R.layout.hsvr_pref);
		firstOptions = setupSpinner(R.id.prefSpinnerFirst, R.array.prefFirstLabels, R.array.prefFirstValues,
				"" + AppState.firstSetting, new FirstSpinnerListener(this));
		secondOptions = setupSpinner(R.id.prefSpinnerSecond, R.array.prefSecondLabels, R.array.prefFirstValues,
				"" + AppState.secondSetting, new SecondSpinnerListener(this));
		thirdOptions = setupSpinner(R.id.prefSpinnerThird, R.array.prefThirdLabels, R.array.prefThirdValues,
				"" + AppState.thirdSetting, new ThirdSpinnerListener(this));
		fourthOptions = setupSpinner(R.id.prefSpinnerFourth, R.array.prefFourthValues, R.array.prefFourthValues,
				AppState.fourthSetting, new FourthSpinnerListener(this));
		fifthOptions = setupSpinner(R.id.prefSpinnerFifth, R.array.prefFifthLabels, R.array.prefFifthValues,
				"" + AppState.fifthSetting, new FifthSpinnerListener(this));
		setupCheck(R.id.prefCheckD, AppState.flagD, new DCheckListener(this));
		setupCheck(R.id.prefCheckE, AppState.flagE, new ECheckListener(this));
		setupCheck(R.id.prefCheckF, AppState.flagF, new FCheckListener(this));
		setupCheck(R.id.prefCheckG, AppState.flagG, new FlagToggleListener(this));
		setupCheck(R.id.prefCheckPro, false, new NoOpCheckListener(this));
		findViewById(R.id.prefButtonPswd).setOnClickListener(new PasswordDialogOpener(this));
	}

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
		check.setChecked(checked);
		check.setOnCheckedChangeListener(listener);
	}

}
