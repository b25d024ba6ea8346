/*
 * Ties check box 9 of E_bg to option 9.
 */
package com.valvadex.celtic.cross.pref;

import android.widget.CompoundButton;

class BgOption9Listener implements CompoundButton.OnCheckedChangeListener {

	final E_bg background;

	BgOption9Listener(E_bg background) {
		this.background = background;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Re-ticks box 9 when it is unticked while option 9 is selected; ticking it otherwise
		// moves the selection here.
		if ((!isChecked) & (background.selectedOption == 9))
			background.checkBox9.setChecked(true);
		if ((background.selectedOption != 9) & isChecked)
			background.selectOption9();
	}

}
