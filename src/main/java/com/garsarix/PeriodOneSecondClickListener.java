/*
 * Click handler that stores 1 in the activity's tabState and then calls updateTabColors. The field
 * is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class PeriodOneSecondClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PeriodOneSecondClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabState = 1.0d;
        activity.updateTabColors();
    }
}
