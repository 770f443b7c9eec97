/*
 * Click handler that stores 3 in the activity's tabState and then calls updateTabColors. The field
 * is set first because the method takes no argument.
 */
package com.garsarix;

import android.view.View;

class PeriodThreeRepeatClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PeriodThreeRepeatClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabState = 3.0d;
        activity.updateTabColors();
    }
}
