/*
 * Ties check box 6 of E_bg to option 6.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption6Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption6Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 6 when it is unticked while option 6 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 6))
			background.checkBox6.setChecked(true);
		if ((background.selectedOption != 6) & isChecked)
			background.selectOption6();
	}

}
