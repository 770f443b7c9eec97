/*
 * Click listener that writes 11 into the HomeActivity's menuAction field and then calls
 * handleMenuAction on it.
 */
package com.garsarix;

import android.view.View;

class HomeRate11ClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeRate11ClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.menuAction = 11d;
		activity.handleMenuAction();
	}
}
