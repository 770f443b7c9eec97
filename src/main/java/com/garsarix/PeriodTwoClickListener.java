/*
 * Click handler that stores 2 in the activity's tabState and then calls updateTabColors. The field
 * is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class PeriodTwoClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PeriodTwoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabState = 2.0d;
        activity.updateTabColors();
    }
}
