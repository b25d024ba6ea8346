/*
 * Ties check box 8 of E_bg to option 8.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption8Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption8Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 8 when it is unticked while option 8 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 8))
			background.checkBox8.setChecked(true);
		if ((background.selectedOption != 8) & isChecked)
			background.selectOption8();
	}

}
