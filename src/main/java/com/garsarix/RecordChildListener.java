/*
 * Watches a Firebase list of records and reacts only to the child whose key equals a value held in
 * preferences. For that child, the added and changed events fill four texts from the record, set
 * WalletActivity.balance, and enable or disable withdrawButton depending on whether a parsed field
 * is above 99. The removed event blanks the texts, sets balance to zero and disables the button.
 * The balance set here is the value that ConfirmSubmitListener compares the amount against and
 * that ConfirmYesListener subtracts from.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class RecordChildListener implements ChildEventListener {
    final WalletActivity activity;

    RecordChildListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A read failure or cancellation is shown as a toast that carries Firebase's own message.
        ToastHelper.show(this.activity.getApplicationContext(), databaseError.getMessage());
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        String key = snapshot.getKey();
        HashMap record = snapshot.getValue(new AddedRecordType(this));
        // Events for any other child are ignored. The comparison value comes from a stored
        // preference, with an empty string as the default.
        if (key.equals(this.activity.preferences.getString(StringDecoder.decode(""), ""))) {
            // Each text is a fixed prefix joined to a field of the record. If the field is
            // missing, get returns null and toString throws.
            this.activity.headerText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            this.activity.walletText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            this.activity.statusText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            this.activity.summaryText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            // The field must parse as a number. For example, "250" gives 250.0, while text that is
            // not a number throws NumberFormatException before the button state is set.
            this.activity.balance = Double.parseDouble(record.get(StringDecoder.decode("")).toString());
            // A value above 99 gives white text (-1 as an ARGB int), enables the button and
            // returns early, so the disabled branch is skipped. For example, 100 enables the
            // button and 99 disables it.
            if (Double.parseDouble(record.get(StringDecoder.decode("")).toString()) > 99.0d) {
                this.activity.withdrawButton.setTextColor(-1);
                this.activity.withdrawButton.setText(StringDecoder.decode(""));
                this.activity.withdrawButton.setEnabled(true);
                return;
            }
            // A value of 99 or less leaves the button disabled, with text in a different fixed
            // color.
            this.activity.withdrawButton.setTextColor(-6381922);
            this.activity.withdrawButton.setText(StringDecoder.decode(""));
            this.activity.withdrawButton.setEnabled(false);
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        // onChildChanged repeats onChildAdded step for step, so any change to one should be made
        // in the other as well.
        String key = snapshot.getKey();
        HashMap record = snapshot.getValue(new ChangedRecordType(this));
        if (key.equals(this.activity.preferences.getString(StringDecoder.decode(""), ""))) {
            this.activity.headerText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            this.activity.walletText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            this.activity.statusText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            this.activity.summaryText.setText(StringDecoder.decode("").concat(record.get(StringDecoder.decode("")).toString()));
            // Updating balance here keeps the ConfirmSubmitListener check current whenever the
            // record changes on the server.
            this.activity.balance = Double.parseDouble(record.get(StringDecoder.decode("")).toString());
            if (Double.parseDouble(record.get(StringDecoder.decode("")).toString()) > 99.0d) {
                this.activity.withdrawButton.setTextColor(-1);
                this.activity.withdrawButton.setText(StringDecoder.decode(""));
                this.activity.withdrawButton.setEnabled(true);
                return;
            }
            this.activity.withdrawButton.setTextColor(-6381922);
            this.activity.withdrawButton.setText(StringDecoder.decode(""));
            this.activity.withdrawButton.setEnabled(false);
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        String key = snapshot.getKey();
        HashMap record = snapshot.getValue(new RemovedRecordType(this));
        // When the matching child is removed, the texts are blanked with fixed strings and the
        // removed record's fields are not read.
        if (key.equals(this.activity.preferences.getString(StringDecoder.decode(""), ""))) {
            this.activity.headerText.setText(StringDecoder.decode(""));
            this.activity.walletText.setText(StringDecoder.decode(""));
            this.activity.statusText.setText(StringDecoder.decode(""));
            this.activity.summaryText.setText(StringDecoder.decode(""));
            // Because balance is set to 0 just before it, the test below is false in every case,
            // so this path always ends with the button disabled.
            this.activity.balance = 0;
            if (this.activity.balance > 99.0d) {
                this.activity.withdrawButton.setTextColor(-1);
                this.activity.withdrawButton.setText(StringDecoder.decode(""));
                this.activity.withdrawButton.setEnabled(true);
                return;
            }
            this.activity.withdrawButton.setTextColor(-6381922);
            this.activity.withdrawButton.setText(StringDecoder.decode(""));
            this.activity.withdrawButton.setEnabled(false);
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }
}
