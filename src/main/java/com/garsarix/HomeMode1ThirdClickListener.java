/*
 * Click listener that stores 1 in the HomeActivity's pendingAction field and then calls
 * handlePendingAction on the same activity.
 */
package com.garsarix;

import android.view.View;

class HomeMode1ThirdClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeMode1ThirdClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.pendingAction = 1d;
		activity.handlePendingAction();
	}
}
