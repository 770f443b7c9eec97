/*
 * Firebase child listener that mirrors one child of a WalletActivity's database location onto the
 * screen. When the child whose key matches a fixed name is added or changed, its map fills linkUrl
 * and three text views. It also stores sendMode and receiveMode and shows or hides confirmButton
 * and sendButton according to those modes. Removing that child clears the link and the texts.
 * Children with other keys are ignored, and a cancelled listen is shown as a toast.
 */
package com.garsarix;

import android.view.View;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class WalletChildListener implements ChildEventListener {
    final WalletActivity activity;

    WalletChildListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        WalletAddedTypeToken token = new WalletAddedTypeToken(this);
        String key = dataSnapshot.getKey();
        // Each field below is read with toString, so a missing field makes get return null and
        // throws NullPointerException out of this callback.
        HashMap hashMap = dataSnapshot.getValue(token);
        // Only the child with this key updates the screen. Other keys fall through with no effect.
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.linkUrl = hashMap.get(StringDecoder.decode("")).toString();
            this.activity.addressValue.setText(hashMap.get(StringDecoder.decode("")).toString());
            this.activity.hashValue.setText(hashMap.get(StringDecoder.decode("")).toString());
            this.activity.statusValue.setText(hashMap.get(StringDecoder.decode("")).toString());
            this.activity.sendMode = hashMap.get(StringDecoder.decode("")).toString();
            this.activity.receiveMode = hashMap.get(StringDecoder.decode("")).toString();
            // The two mode checks run independently. When both match, the same builder is
            // reconfigured and two dialogs are shown one after the other, and both buttons end up
            // hidden.
            if (this.activity.sendMode.equals(StringDecoder.decode(""))) {
                // The builder is shared with the activity, so settings made here carry into every
                // later create call on it, including the second dialog below.
                this.activity.alertDialogBuilder.setCancelable(false);
                this.activity.alertDialogBuilder.setTitle(StringDecoder.decode(""));
                this.activity.alertDialogBuilder.setMessage(StringDecoder.decode(""));
                this.activity.alertDialogBuilder.setPositiveButton(StringDecoder.decode(""), new ConfirmDialogListener(this));
                this.activity.alertDialogBuilder.create().show();
                this.activity.confirmButton.setVisibility(View.GONE);
            } else {
                this.activity.confirmButton.setVisibility(View.VISIBLE);
            }
            if (this.activity.receiveMode.equals(StringDecoder.decode(""))) {
                this.activity.alertDialogBuilder.setCancelable(false);
                this.activity.alertDialogBuilder.setTitle(StringDecoder.decode(""));
                this.activity.alertDialogBuilder.setMessage(StringDecoder.decode(""));
                this.activity.alertDialogBuilder.setPositiveButton(StringDecoder.decode(""), new AlertDialogListener(this));
                this.activity.alertDialogBuilder.create().show();
                this.activity.sendButton.setVisibility(View.GONE);
                // Returns so that sendButton is not made visible again on the following line.
                return;
            }
            this.activity.sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        WalletChangedTypeToken token = new WalletChangedTypeToken(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(token);
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.linkUrl = hashMap.get(StringDecoder.decode("")).toString();
            this.activity.addressValue.setText(hashMap.get(StringDecoder.decode("")).toString());
            this.activity.hashValue.setText(hashMap.get(StringDecoder.decode("")).toString());
            this.activity.statusValue.setText(hashMap.get(StringDecoder.decode("")).toString());
            this.activity.sendMode = hashMap.get(StringDecoder.decode("")).toString();
            this.activity.receiveMode = hashMap.get(StringDecoder.decode("")).toString();
            this.activity.confirmButton.setVisibility(this.activity.sendMode.equals(StringDecoder.decode("")) ? View.GONE : View.VISIBLE);
            this.activity.sendButton.setVisibility(this.activity.receiveMode.equals(StringDecoder.decode("")) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        WalletRemovedTypeToken token = new WalletRemovedTypeToken(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(token);
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.linkUrl = "";
            this.activity.addressValue.setText("");
            this.activity.hashValue.setText("");
            this.activity.statusValue.setText("");
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // The database error's message is shown as a toast through the application context.
        ToastHelper.show(this.activity.getApplicationContext(), databaseError.getMessage());
    }
}
