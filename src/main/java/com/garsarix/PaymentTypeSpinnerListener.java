/*
 * Copies the chosen position of the payment type spinner into WalletActivity.paymentType, which
 * SaveRecordClickListener checks and SaveConfirmListener writes into the request record.
 */
package com.garsarix;

import android.view.View;
import android.widget.AdapterView;

import unnamed.StringDecoder;

class PaymentTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final WalletActivity activity;

    PaymentTypeSpinnerListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Positions 0 to 3 each store a fixed string, and any other position leaves paymentType as
        // it was. SaveConfirmListener later resets the spinner to position 0.
        if (i == 0) {
            this.activity.paymentType = StringDecoder.decode("");
        }
        if (i == 1) {
            this.activity.paymentType = StringDecoder.decode("");
        }
        if (i == 2) {
            this.activity.paymentType = StringDecoder.decode("");
        }
        if (i == 3) {
            this.activity.paymentType = StringDecoder.decode("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
