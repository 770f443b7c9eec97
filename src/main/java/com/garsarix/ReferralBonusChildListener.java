/*
 * Watches child events under a Firebase location and keeps ReferralActivity.bonusAmount in step
 * with one child: added, changed and removed events each read the snapshot into a map and, when
 * the child's key equals a decoded constant, parse one field of it as a double.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class ReferralBonusChildListener implements ChildEventListener {
    final ReferralActivity activity;

    ReferralBonusChildListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        ReferralAddedTypeToken token = new ReferralAddedTypeToken(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(token);
        // The field must parse as a double, e.g. the text 25 becomes 25.0; children with other
        // keys are ignored.
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.bonusAmount = Double.parseDouble(hashMap.get(StringDecoder.decode("")).toString());
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        ReferralChangedTypeToken token = new ReferralChangedTypeToken(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(token);
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.bonusAmount = Double.parseDouble(hashMap.get(StringDecoder.decode("")).toString());
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        // A removal also writes bonusAmount, using the value the child held just before removal.
        ReferralRemovedTypeToken token = new ReferralRemovedTypeToken(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(token);
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.bonusAmount = Double.parseDouble(hashMap.get(StringDecoder.decode("")).toString());
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On cancellation only the database error message is shown; bonusAmount keeps its last
        // value.
        ToastHelper.show(activity.getApplicationContext(), databaseError.getMessage());
    }
}
