/*
 * Sets menu choice 2 in the home activity's shared menuAction field, then has handleMenuAction act
 * on it.
 */
package com.garsarix;

import android.view.View;

class HomeModeTwoClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeModeTwoClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The field is set first because handleMenuAction takes no argument.
		activity.menuAction = 2d;
		activity.handleMenuAction();
	}
}
