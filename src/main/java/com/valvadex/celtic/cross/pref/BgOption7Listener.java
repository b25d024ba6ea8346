/*
 * Ties check box 7 of E_bg to option 7.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption7Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption7Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 7 when it is unticked while option 7 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 7))
			background.checkBox7.setChecked(true);
		if ((background.selectedOption != 7) & isChecked)
			background.selectOption7();
	}

}
