/*
 * Ties check box 3 of E_bg to option 3.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption3Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption3Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 3 when it is unticked while option 3 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 3))
			background.checkBox3.setChecked(true);
		if ((background.selectedOption != 3) & isChecked)
			background.selectOption3();
	}

}
