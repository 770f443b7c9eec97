/*
 * Click listener that writes 9 into the HomeActivity's menuAction field and then calls
 * handleMenuAction on it.
 */
package com.garsarix;

import android.view.View;

class HomeRate9ClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeRate9ClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.menuAction = 9d;
		activity.handleMenuAction();
	}
}
