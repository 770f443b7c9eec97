/*
 * Click handler that stores 2 in the activity's pendingAction and then calls handlePendingAction.
 * The field is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class ModeTwoClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ModeTwoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingAction = 2.0d;
        activity.handlePendingAction();
    }
}
