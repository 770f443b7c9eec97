/*
 * Positive-button listener for the match info dialog that MatchInfoClickListener builds; onClick
 * is empty, so pressing the button runs no code of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class InfoOkListener implements DialogInterface.OnClickListener {
    final MatchInfoClickListener parent;

    InfoOkListener(MatchInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
