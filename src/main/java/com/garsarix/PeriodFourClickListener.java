/*
 * Click handler that stores 4 in the activity's tabState and then calls updateTabColors. The field
 * is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class PeriodFourClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PeriodFourClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabState = 4.0d;
        activity.updateTabColors();
    }
}
