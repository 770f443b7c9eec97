package com.garsarix;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final NotificationsActivity activity;

    BackClickListener(com.garsarix.NotificationsActivity notificationsActivity) {
        this.activity = notificationsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
