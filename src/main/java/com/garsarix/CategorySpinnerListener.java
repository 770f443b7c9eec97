/*
 * Copies the chosen position of the category spinner into WalletActivity.category, which
 * ConfirmSubmitListener checks before it shows its dialog and which ConfirmYesListener writes into
 * the request record.
 */
package com.garsarix;

import android.view.View;
import android.widget.AdapterView;

import unnamed.StringDecoder;

class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final WalletActivity activity;

    CategorySpinnerListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Positions 0 to 3 each store a fixed string, and any other position leaves category as it
        // was. ConfirmYesListener later resets the spinner to position 0.
        if (i == 0) {
            this.activity.category = StringDecoder.decode("");
        }
        if (i == 1) {
            this.activity.category = StringDecoder.decode("");
        }
        if (i == 2) {
            this.activity.category = StringDecoder.decode("");
        }
        if (i == 3) {
            this.activity.category = StringDecoder.decode("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
