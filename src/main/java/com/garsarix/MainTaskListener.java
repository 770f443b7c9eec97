/*
 * Completion listener for a Task<Void> that holds the MainActivity reference. onComplete does not
 * look at the task's outcome.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MainTaskListener implements OnCompleteListener<Void> {
    final MainActivity mainActivity;

    MainTaskListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
