/*
 * Click listener that turns any click on its view into a call to the owning EditProfileActivity's
 * onBackPressed, so the view acts as a back button.
 */
package com.garsarix;

import android.view.View;

class EditProfileBackClickListener implements View.OnClickListener {
	final EditProfileActivity activity;
	
	EditProfileBackClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
