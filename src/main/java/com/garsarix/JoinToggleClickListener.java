/*
 * Swaps the join screen's views: the scrolling form is shown and the panel is set to GONE, which
 * removes it from layout, unlike INVISIBLE.
 */
package com.garsarix;

import android.view.View;

class JoinToggleClickListener implements View.OnClickListener {
    final JoinMatchActivity activity;

    JoinToggleClickListener(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.formScroll.setVisibility(View.VISIBLE);
        activity.formPanel.setVisibility(View.GONE);
    }
}
