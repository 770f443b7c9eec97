/*
 * Runs when the payment dialog is confirmed. It builds a request map from the payment fields of
 * WalletActivity, merges it under a new push key in requestsRef, then shows a toast and resets the
 * payment form. Unlike ConfirmYesListener, it captures its own timestamp and writes no balance
 * change.
 */
package com.garsarix;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import unnamed.StringDecoder;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final SaveRecordClickListener saveListener;

    SaveConfirmListener(SaveRecordClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // calendar is set here, at confirmation time, because SaveRecordClickListener never sets
        // it.
        this.saveListener.activity.calendar = Calendar.getInstance();
        // The push key names the new request child and is also stored as the record's last field.
        this.saveListener.activity.pushKey = this.saveListener.activity.requestsRef.push().getKey();
        this.saveListener.activity.dataMap = new HashMap();
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), this.saveListener.activity.preferences.getString(StringDecoder.decode(""), ""));
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), this.saveListener.activity.paymentAccountInput.getText().toString());
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), this.saveListener.activity.paymentType);
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), this.saveListener.activity.paymentAmountInput.getText().toString());
        // The timestamp is formatted with a fixed pattern from the calendar captured above.
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), new SimpleDateFormat(StringDecoder.decode("")).format(this.saveListener.activity.calendar.getTime()));
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        this.saveListener.activity.dataMap.put(StringDecoder.decode(""), this.saveListener.activity.pushKey);
        // updateChildren merges these fields into the child at requestsRef/pushKey, after which
        // the map is cleared.
        this.saveListener.activity.requestsRef.child(this.saveListener.activity.pushKey).updateChildren(this.saveListener.activity.dataMap);
        this.saveListener.activity.dataMap.clear();
        ToastHelper.show(this.saveListener.activity.getApplicationContext(), StringDecoder.decode(""));
        // Clearing both inputs, resetting paymentType and setting the spinner back to position 0
        // prepare the form for the next payment.
        this.saveListener.activity.paymentAmountInput.setText("");
        this.saveListener.activity.paymentAccountInput.setText("");
        this.saveListener.activity.paymentType = StringDecoder.decode("");
        this.saveListener.activity.paymentTypeSpinner.setSelection(0);
    }
}
