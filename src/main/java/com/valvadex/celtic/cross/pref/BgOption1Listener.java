/*
 * Ties check box 1 of E_bg to option 1.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption1Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption1Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 1 when it is unticked while option 1 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 1))
			background.checkBox1.setChecked(true);
		if ((background.selectedOption != 1) & isChecked)
			background.selectOption1();
	}

}
