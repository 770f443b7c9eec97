/*
 * Completion callback for a Google Play services task with no result value, built with the
 * HomeActivity it serves; onComplete receives the finished task.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TaskCompletionListener implements OnCompleteListener<Void> {
    final HomeActivity activity;

    TaskCompletionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
