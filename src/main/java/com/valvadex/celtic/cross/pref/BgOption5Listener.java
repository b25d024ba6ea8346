/*
 * Ties check box 5 of E_bg to option 5.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption5Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption5Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 5 when it is unticked while option 5 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 5))
			background.checkBox5.setChecked(true);
		if ((background.selectedOption != 5) & isChecked)
			background.selectOption5();
	}

}
