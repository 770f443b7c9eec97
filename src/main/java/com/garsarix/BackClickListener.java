/*
 * Click handler that sends a tap on a view to the notifications screen's back handling.
 */
package com.garsarix;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final NotificationsActivity activity;

    BackClickListener(NotificationsActivity notificationsActivity) {
        this.activity = notificationsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
