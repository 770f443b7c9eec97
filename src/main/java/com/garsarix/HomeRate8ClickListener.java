/*
 * Click listener that writes 8 into the HomeActivity's menuAction field and then calls
 * handleMenuAction on it.
 */
package com.garsarix;

import android.view.View;

class HomeRate8ClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeRate8ClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.menuAction = 8d;
		activity.handleMenuAction();
	}
}
