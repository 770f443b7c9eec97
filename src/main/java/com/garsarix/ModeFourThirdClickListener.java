/*
 * Click handler that stores 4 in the activity's pendingAction and then calls handlePendingAction.
 * The field is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class ModeFourThirdClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ModeFourThirdClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingAction = 4.0d;
        activity.handlePendingAction();
    }
}
