/*
 * Click handler that stores 3 in the activity's pendingAction and then calls handlePendingAction.
 * The field is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class ModeThreeThirdClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ModeThreeThirdClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingAction = 3.0d;
        activity.handlePendingAction();
    }
}
