/*
 * Ties check box 4 of E_bg to option 4.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption4Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption4Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 4 when it is unticked while option 4 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 4))
			background.checkBox4.setChecked(true);
		if ((background.selectedOption != 4) & isChecked)
			background.selectOption4();
	}

}
