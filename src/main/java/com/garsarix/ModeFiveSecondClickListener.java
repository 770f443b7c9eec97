/*
 * Click handler that stores 5 in the activity's pendingAction and then calls handlePendingAction.
 * The field is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class ModeFiveSecondClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ModeFiveSecondClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingAction = 5.0d;
        activity.handlePendingAction();
    }
}
