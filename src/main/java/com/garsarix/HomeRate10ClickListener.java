/*
 * Click listener that writes 10 into the HomeActivity's menuAction field and then calls
 * handleMenuAction on it.
 */
package com.garsarix;

import android.view.View;

class HomeRate10ClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeRate10ClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.menuAction = 10d;
		activity.handleMenuAction();
	}
}
