/*
 * Click listener tied to a HomeActivity whose onClick is empty, so clicks on its view do nothing.
 */
package com.garsarix;

import android.view.View;

class HomeIdleClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeIdleClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
	}
}
