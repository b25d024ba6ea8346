/*
 * Ties check box 2 of E_bg to option 2.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption2Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption2Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 2 when it is unticked while option 2 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 2))
			background.checkBox2.setChecked(true);
		if ((background.selectedOption != 2) & isChecked)
			background.selectOption2();

	}

}
