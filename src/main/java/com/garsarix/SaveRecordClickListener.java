/*
 * Checks the payment form of WalletActivity and, if every check passes, shows a confirmation
 * dialog whose positive button runs SaveConfirmListener. The checks run in order: a payment type
 * must be chosen, the amount must be non-empty and the account must be non-empty. The first
 * failure shows a toast or a field error and ends the click.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class SaveRecordClickListener implements View.OnClickListener {
    final WalletActivity activity;

    SaveRecordClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.paymentType.equals(StringDecoder.decode(""))) {
            ToastHelper.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
        } else if (this.activity.paymentAmountInput.getText().toString().equals("")) {
            // Only an empty amount is rejected here; the amount is not parsed or compared with any
            // limit.
            this.activity.paymentAmountInput.setError(StringDecoder.decode(""));
        } else if (this.activity.paymentAccountInput.getText().toString().equals("")) {
            this.activity.paymentAccountInput.setError(StringDecoder.decode(""));
        } else {
            // Reached only when all three checks pass.
            this.activity.saveDialog.setTitle(StringDecoder.decode(""));
            this.activity.saveDialog.setIcon(R.drawable.app_icon);
            // The message joins fixed strings with the account text and the amount text.
            this.activity.saveDialog.setMessage(StringDecoder.decode("").concat(StringDecoder.decode("").concat(this.activity.paymentAccountInput.getText().toString().concat(StringDecoder.decode("").concat(this.activity.paymentAmountInput.getText().toString())))));
            // Each button gets a new listener that holds this instance, which is how the listener
            // reaches the activity's fields.
            this.activity.saveDialog.setPositiveButton(StringDecoder.decode(""), new SaveConfirmListener(this));
            this.activity.saveDialog.setNegativeButton(StringDecoder.decode(""), new SaveCancelListener(this));
            this.activity.saveDialog.create().show();
        }
    }
}
