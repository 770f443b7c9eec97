/*
 * Long-click handler that reports every long press as handled by returning true and does nothing
 * else.
 */
package com.garsarix;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final HomeActivity activity;

    ConsumeLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
