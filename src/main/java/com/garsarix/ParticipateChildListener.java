/*
 * Firebase child listener for the participate screen. On an add, change or remove it reads the
 * snapshot into a string-keyed map through a separate type token for each event. Moves are
 * ignored.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ParticipateChildListener implements ChildEventListener {

    final ParticipateActivity activity;

    ParticipateChildListener(ParticipateActivity participateActivity) {
        this.activity = participateActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // A new token is created on each call, and it holds this listener as its owner.
        GenericTypeIndicator<HashMap<String, Object>> t = new ParticipateAddType(this);

        HashMap<String, Object> value = snapshot.getValue(t);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ParticipateChangeType(this);

        HashMap<String, Object> value = snapshot.getValue(t);
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ParticipateRemoveType(this);

        HashMap<String, Object> value = snapshot.getValue(t);
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled listener gets a DatabaseError, and its message is shown as a toast on the
        // application context so the user sees why no updates arrive.
        DatabaseError err = error;

        ToastHelper.show(activity.getApplicationContext(), err.getMessage());

    }

}
