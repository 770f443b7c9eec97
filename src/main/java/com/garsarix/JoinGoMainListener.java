/*
 * Button of the join error dialog that returns to MainActivity. It retargets the activity's
 * reusable nextIntent, starts it, then clears the join screen's task.
 */
package com.garsarix;

import android.content.DialogInterface;

class JoinGoMainListener implements DialogInterface.OnClickListener {
    final JoinMatchCallback callback;

    JoinGoMainListener(JoinMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.activity.nextIntent.setClass(callback.activity.getApplicationContext(), MainActivity.class);
        callback.activity.startActivity(callback.activity.nextIntent);
        // finishAffinity runs after startActivity, so the old screens are removed only once the
        // new one has been started.
        callback.activity.finishAffinity();
    }
}
