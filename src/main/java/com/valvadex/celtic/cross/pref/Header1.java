/*
 * Preference whose row is the header1 layout, with no data or listeners bound.
 */
package com.valvadex.celtic.cross.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvadex.celtic.cross.R;

public class Header1 extends Preference {

	private View headerView;

	public Header1(Context context) {
		super(context, null);
	}

	public Header1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh view is inflated on every call, and only the latest is kept in headerView.
		headerView = inflater.inflate(R.layout.header1, null);

		return headerView;
	}

}
