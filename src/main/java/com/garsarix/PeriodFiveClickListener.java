/*
 * Click handler that stores 5 in the activity's tabState and then calls updateTabColors. The field
 * is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class PeriodFiveClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PeriodFiveClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabState = 5.0d;
        activity.updateTabColors();
    }
}
