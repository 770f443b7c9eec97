/*
 * Click listener that retargets the HomeActivity's shared walletIntent at NotificationsActivity
 * through setClass with the application context and starts it. Any extras already on that Intent
 * go along.
 */
package com.garsarix;

import android.view.View;

class HomeNotificationsClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeNotificationsClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.walletIntent.setClass(activity.getApplicationContext(), NotificationsActivity.class);
		activity.startActivity(activity.walletIntent);
	}
}
