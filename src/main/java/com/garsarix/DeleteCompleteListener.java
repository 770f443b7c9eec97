/*
 * Completion callback for a Firebase task with no result value on the home screen; it does not act
 * on the outcome, whether success or failure.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DeleteCompleteListener implements OnCompleteListener<Void> {
    final HomeActivity activity;

    DeleteCompleteListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
