/*
 * Dialog button handler that closes the matches activity and the activities below it in its task
 * that share its affinity.
 */
package com.garsarix;

import android.content.DialogInterface;

class MatchesExitListener implements DialogInterface.OnClickListener {
    final MatchesErrorCallback callback;

    MatchesExitListener(MatchesErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.matchesActivity.finishAffinity();
    }
}
