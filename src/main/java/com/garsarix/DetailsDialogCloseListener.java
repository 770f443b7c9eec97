/*
 * Listener for the details dialog's button. It keeps the click listener that created it, and its
 * onClick takes no action of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class DetailsDialogCloseListener implements DialogInterface.OnClickListener{

    final ItemDetailClickListener outer;

    DetailsDialogCloseListener(ItemDetailClickListener itemDetailClickListener) {
        this.outer = itemDetailClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
