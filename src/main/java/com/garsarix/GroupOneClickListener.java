/*
 * Click handler that stores 1 in the activity's menuAction and then calls handleMenuAction. The
 * field is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class GroupOneClickListener implements View.OnClickListener {
    final HomeActivity activity;

    GroupOneClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuAction = 1.0d;
        activity.handleMenuAction();
    }
}
