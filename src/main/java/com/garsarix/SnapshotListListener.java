/*
 * Firebase value listener reached through a ReferralChildListener. It rebuilds
 * owner.activity.referralList from a snapshot's children, reading each child as a HashMap through
 * SnapshotListTypeToken.
 */
package com.garsarix;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class SnapshotListListener implements ValueEventListener {
    final ReferralChildListener owner;

    SnapshotListListener(ReferralChildListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The list is replaced before any child is read. If a child fails to convert, the list
        // keeps only the children read up to that point, and the exception is just printed.
        owner.activity.referralList = new ArrayList<>();
        try {
            SnapshotListTypeToken token = new SnapshotListTypeToken(this);
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                owner.activity.referralList.add(snapshot.getValue(token));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
