/*
 * Listener for the button of the dialog opened from the link adapter's details button. It holds
 * its creator and takes no action of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class DetailsDialogCloseListener2 implements DialogInterface.OnClickListener{

    final DetailsButtonClickListener outer;

    DetailsDialogCloseListener2(DetailsButtonClickListener detailsButtonClickListener) {
        this.outer = detailsButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
