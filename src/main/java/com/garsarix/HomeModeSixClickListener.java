/*
 * Sets menu choice 6 in the home activity's shared menuAction field, then has handleMenuAction act
 * on it.
 */
package com.garsarix;

import android.view.View;

class HomeModeSixClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeModeSixClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The field is set first because handleMenuAction takes no argument.
		activity.menuAction = 6d;
		activity.handleMenuAction();
	}
}
