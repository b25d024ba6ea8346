/*
 * Preference that shows nine check boxes from the e_bg layout as a single-choice picker and
 * mirrors the choice into a ListPreference as the strings "1" to "9". selectedOption holds the
 * current choice, and each BgOptionNListener turns a tap into the matching selectOptionN, which
 * unticks every box, ticks one and writes the value. setListPreference must be called before the
 * view is created, and the select and clear methods need the boxes that onCreateView fills in.
 */
package com.valvadex.celtic.cross.pref;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valvadex.celtic.cross.R;

public class E_bg extends Preference {
	private View view;
	CheckBox checkBox1;
	CheckBox checkBox2;
	CheckBox checkBox3;
	CheckBox checkBox4;
	CheckBox checkBox5;
	CheckBox checkBox6;
	CheckBox checkBox7;
	CheckBox checkBox8;
	CheckBox checkBox9;

	ListPreference listPreference;
	int selectedOption;

	public E_bg(Context context) {
		super(context, null);
	}

	public E_bg(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unticking fires each box's listener, and only the box matching selectedOption is ticked
	 * again.
	 */
	public void clearChecks() {

		checkBox1.setChecked(false);
		checkBox2.setChecked(false);
		checkBox3.setChecked(false);
		checkBox4.setChecked(false);
		checkBox5.setChecked(false);
		checkBox6.setChecked(false);
		checkBox7.setChecked(false);
		checkBox8.setChecked(false);
		checkBox9.setChecked(false);

	}

	public void setListPreference(ListPreference listPreference) {
		this.listPreference = listPreference;
	}

	public void selectOption1() {
		// selectedOption is set before clearChecks so that, when box 1 is unticked during the
		// clear, its listener sees it as selected and ticks it again, while the box selected
		// before sees a different number and stays clear.
		selectedOption = 1;
		clearChecks();
		checkBox1.setChecked(true);
		listPreference.setValue("1");
	}

	public void selectOption2() {
		selectedOption = 2;
		clearChecks();
		checkBox2.setChecked(true);
		listPreference.setValue("2");

	}

	public void selectOption3() {
		selectedOption = 3;
		clearChecks();
		checkBox3.setChecked(true);
		listPreference.setValue("3");

	}

	public void selectOption4() {
		selectedOption = 4;
		clearChecks();
		checkBox4.setChecked(true);
		listPreference.setValue("4");

	}

	public void selectOption5() {
		selectedOption = 5;
		clearChecks();
		checkBox5.setChecked(true);
		listPreference.setValue("5");

	}

	public void selectOption6() {
		selectedOption = 6;
		clearChecks();
		checkBox6.setChecked(true);
		listPreference.setValue("6");

	}

	public void selectOption7() {
		selectedOption = 7;
		clearChecks();
		checkBox7.setChecked(true);
		listPreference.setValue("7");

	}

	public void selectOption8() {
		selectedOption = 8;
		clearChecks();
		checkBox8.setChecked(true);
		listPreference.setValue("8");

	}

	public void selectOption9() {
		selectedOption = 9;
		clearChecks();
		checkBox9.setChecked(true);
		listPreference.setValue("9");

	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.e_bg, null);
		checkBox1 = (CheckBox) view.findViewById(R.id.checkBoxe_bg1);
		checkBox2 = (CheckBox) view.findViewById(R.id.checkBoxe_bg2);
		checkBox3 = (CheckBox) view.findViewById(R.id.checkBoxe_bg3);
		checkBox4 = (CheckBox) view.findViewById(R.id.checkBoxe_bg4);
		checkBox5 = (CheckBox) view.findViewById(R.id.checkBoxe_bg5);
		checkBox6 = (CheckBox) view.findViewById(R.id.checkBoxe_bg6);
		checkBox7 = (CheckBox) view.findViewById(R.id.checkBoxe_bg7);
		checkBox8 = (CheckBox) view.findViewById(R.id.checkBoxe_bg8);
		checkBox9 = (CheckBox) view.findViewById(R.id.checkBoxe_bg9);

		// Listeners are attached before the first selection, so that selection already runs
		// through them.
		checkBox1.setOnCheckedChangeListener(new BgOption1Listener(this));
		checkBox2.setOnCheckedChangeListener(new BgOption2Listener(this));
		checkBox3.setOnCheckedChangeListener(new BgOption3Listener(this));
		checkBox4.setOnCheckedChangeListener(new BgOption4Listener(this));
		checkBox5.setOnCheckedChangeListener(new BgOption5Listener(this));
		checkBox6.setOnCheckedChangeListener(new BgOption6Listener(this));
		checkBox7.setOnCheckedChangeListener(new BgOption7Listener(this));
		checkBox8.setOnCheckedChangeListener(new BgOption8Listener(this));
		checkBox9.setOnCheckedChangeListener(new BgOption9Listener(this));

		// Throws NumberFormatException if the stored value is null or not a whole number.
		selectedOption = Integer.valueOf(listPreference.getValue());

		switch (selectedOption) {
		case 1:
			selectOption1();
			break;
		case 2:
			selectOption2();
			break;
		case 3:
			selectOption3();
			break;
		case 4:
			selectOption4();
			break;
		case 5:
			selectOption5();
			break;
		case 6:
			selectOption6();
			break;
		case 7:
			selectOption7();
			break;
		case 8:
			selectOption8();
			break;
		case 9:
			selectOption9();
			break;

		// Any other number falls back to option 1: a stored 12 becomes selectedOption 1 and writes
		// "1" back to the list preference.
		default:
			selectOption1();
			break;
		}
		return view;
	}
}
