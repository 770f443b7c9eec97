/*
 * Click listener that stores 2 in the HomeActivity's pendingAction field and then calls
 * handlePendingAction on the same activity.
 */
package com.garsarix;

import android.view.View;

class HomeMode2AltClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeMode2AltClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.pendingAction = 2d;
		activity.handlePendingAction();
	}
}
