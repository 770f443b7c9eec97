/*
 * Checks the withdrawal form of WalletActivity and, when every check passes, shows a confirmation
 * dialog whose positive button hands off to ConfirmYesListener. The checks run in a fixed order: a
 * category must be chosen, the account text must be non-empty and longer than 10 characters, and
 * the amount must be non-empty, above 99 and no larger than balance. The first check that fails
 * shows a toast or a field error and ends the click.
 */
package com.garsarix;

import android.view.View;

import java.util.Calendar;

import unnamed.StringDecoder;

class ConfirmSubmitListener implements View.OnClickListener {
    final WalletActivity activity;

    ConfirmSubmitListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing category is reported with a toast, because there is no text field to carry an
        // error.
        if (this.activity.category.equals(StringDecoder.decode(""))) {
            ToastHelper.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
        } else if (this.activity.accountInput.getText().toString().equals("")) {
            this.activity.accountInput.setError(StringDecoder.decode(""));
        } else if (this.activity.accountInput.getText().toString().length() > 10) {
            // Past the empty check, the amount must satisfy 99 < amount <= balance. With balance
            // 200, the amount 150 passes, while 99 and 250 are rejected. Amount text that is not a
            // number makes Double.parseDouble throw NumberFormatException.
            if (this.activity.amountInput.getText().toString().equals("")) {
                this.activity.amountInput.setError(StringDecoder.decode(""));
            } else if (99.0d < Double.parseDouble(this.activity.amountInput.getText().toString())) {
                // The amount may not exceed the current balance
                if (this.activity.balance == Double.parseDouble(this.activity.amountInput.getText().toString()) || Double.parseDouble(this.activity.amountInput.getText().toString()) < this.activity.balance) {
                    // calendar is captured only when validation passes. ConfirmYesListener later
                    // formats it as the request timestamp, so this step must come before the
                    // dialog is shown.
                    this.activity.calendar = Calendar.getInstance();
                    this.activity.submitDialog.setTitle(StringDecoder.decode(""));
                    this.activity.submitDialog.setIcon(R.drawable.app_icon);
                    // The message joins fixed strings with the category, the account text and the
                    // amount text.
                    this.activity.submitDialog.setMessage(StringDecoder.decode("").concat(this.activity.category.concat(StringDecoder.decode("").concat(this.activity.accountInput.getText().toString().concat(StringDecoder.decode("").concat(this.activity.amountInput.getText().toString()))))));
                    // Each button gets a new listener that holds this instance, which is how the
                    // listener reaches the activity's fields.
                    this.activity.submitDialog.setPositiveButton(StringDecoder.decode(""), new ConfirmYesListener(this));
                    this.activity.submitDialog.setNegativeButton(StringDecoder.decode(""), new CancelDialogListener(this));
                    this.activity.submitDialog.create().show();
                    return;
                }
                // Reached when the amount is above 99 but larger than balance.
                this.activity.amountInput.setError(StringDecoder.decode(""));
            } else {
                // Reached when the amount is 99 or less.
                this.activity.amountInput.setError(StringDecoder.decode(""));
            }
        } else {
            // Reached when the account text has 10 characters or fewer.
            this.activity.accountInput.setError(StringDecoder.decode(""));
        }
    }
}
