/*
 * Click listener that writes 12 into the HomeActivity's menuAction field and then calls
 * handleMenuAction on it.
 */
package com.garsarix;

import android.view.View;

class HomeRate12ClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeRate12ClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.menuAction = 12d;
		activity.handleMenuAction();
	}
}
