/*
 * Dialog button handler that opens MainActivity through the matches activity's launchIntent. It
 * then clears the matches activity and those below it in its task.
 */
package com.garsarix;

import android.content.DialogInterface;

class MatchesGoMainListener implements DialogInterface.OnClickListener {
    final MatchesErrorCallback callback;

    MatchesGoMainListener(MatchesErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.matchesActivity.launchIntent.setClass(callback.matchesActivity.
                getApplicationContext(), MainActivity.class);
        callback.matchesActivity.startActivity(callback.matchesActivity.launchIntent);
        // finishAffinity runs after startActivity, so MainActivity is already launching when the
        // old activities close.
        callback.matchesActivity.finishAffinity();
    }
}
