/*
 * Runs when the withdrawal is confirmed. It first writes a new request record under a freshly
 * generated key in requestsRef, then writes the reduced balance to a child of usersRef, and
 * finally shows a toast and clears the form. It reads the calendar, category and inputs that
 * ConfirmSubmitListener checked and stored on WalletActivity, so it depends on that listener
 * having run first.
 */
package com.garsarix;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import unnamed.StringDecoder;

class ConfirmYesListener implements DialogInterface.OnClickListener {
    final ConfirmSubmitListener submitListener;

    ConfirmYesListener(ConfirmSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // push() generates a new unique child key. The key names the request node and is also
        // stored as the record's last field.
        this.submitListener.activity.pushKey = this.submitListener.activity.requestsRef.push().getKey();
        this.submitListener.activity.dataMap = new HashMap();
        // The first field comes from a stored preference, with an empty string as the default.
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), this.submitListener.activity.preferences.getString(StringDecoder.decode(""), ""));
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), this.submitListener.activity.accountInput.getText().toString());
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), this.submitListener.activity.category);
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), this.submitListener.activity.amountInput.getText().toString());
        // The timestamp is taken from the calendar that ConfirmSubmitListener set, formatted with
        // a fixed pattern.
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), new SimpleDateFormat(StringDecoder.decode("")).format(this.submitListener.activity.calendar.getTime()));
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), this.submitListener.activity.pushKey);
        // updateChildren merges these fields into the new child rather than replacing the whole
        // node.
        this.submitListener.activity.requestsRef.child(this.submitListener.activity.pushKey).updateChildren(this.submitListener.activity.dataMap);
        this.submitListener.activity.dataMap.clear();
        // Deduct the submitted amount from the stored balance
        this.submitListener.activity.dataMap = new HashMap();
        // The new balance is balance minus amount, cast to long, which drops any fraction. For
        // example, 200.0 - 150.5 = 49.5, which is stored as "49".
        this.submitListener.activity.dataMap.put(StringDecoder.decode(""), String.valueOf((long) (this.submitListener.activity.balance - Double.parseDouble(this.submitListener.activity.amountInput.getText().toString()))));
        // The balance goes to the usersRef child named by a stored preference, so only that one
        // user node is changed.
        this.submitListener.activity.usersRef.child(this.submitListener.activity.preferences.getString(StringDecoder.decode(""), "")).updateChildren(this.submitListener.activity.dataMap);
        this.submitListener.activity.dataMap.clear();
        ToastHelper.show(this.submitListener.activity.getApplicationContext(), StringDecoder.decode(""));
        // Clearing both inputs, resetting category and setting the spinner back to position 0
        // prepare the form for the next request.
        this.submitListener.activity.accountInput.setText("");
        this.submitListener.activity.amountInput.setText("");
        this.submitListener.activity.category = StringDecoder.decode("");
        this.submitListener.activity.categorySpinner.setSelection(0);
    }
}
