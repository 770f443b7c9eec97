/*
 * Dialog button listener that holds a MatchesActivity; its onClick body is empty, so a press runs
 * no code of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final MatchesActivity activity;

    DismissListener(MatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
