/*
 * Updates the participate screen's status and name views for a single Firebase child: the one
 * whose key equals a string extra from the activity's launch intent. Added, changed and removed
 * events all run the same steps. Each one hides the status view when a value equals a decoded
 * marker and shows it otherwise, then sets both texts from the snapshot. Moves are ignored, and
 * cancellation shows the error as a toast.
 */
package com.garsarix;

import android.view.View;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class ParticipateStatusListener implements ChildEventListener {

    final ParticipateActivity activity;

    ParticipateStatusListener(ParticipateActivity participateActivity) {
        this.activity = participateActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ParticipateStatusType(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // Events for other children are skipped. If the extra is absent, getStringExtra gives
        // null, equals returns false, and nothing is updated.
        if (key.equals(activity.getIntent().getStringExtra(StringDecoder.decode("")))) {
            // Visibility is set both ways so that a later event can show a view an earlier event
            // hid.
            if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                activity.statusText.setVisibility(View.GONE);
            } else {
                activity.statusText.setVisibility(View.VISIBLE);
            }
            // The text is set even when the view is hidden, so it is already current if a later
            // event shows it.
            activity.statusText.setText(value.get(StringDecoder.decode("")).toString());
            activity.nameText.setText(value.get(StringDecoder.decode("")).toString());
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ParticipateStatusChangedType(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // Same key match as the add path, so an edit to the child refreshes the shown status and
        // name.
        if (key.equals(activity.getIntent().getStringExtra(StringDecoder.decode("")))) {
            if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                activity.statusText.setVisibility(View.GONE);
            } else {
                activity.statusText.setVisibility(View.VISIBLE);
            }
            activity.statusText.setText(value.get(StringDecoder.decode("")).toString());
            activity.nameText.setText(value.get(StringDecoder.decode("")).toString());
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ParticipateStatusRemovedType(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // In Firebase, a removed child's snapshot still carries its last data, so the views show
        // that data rather than being cleared.
        if (key.equals(activity.getIntent().getStringExtra(StringDecoder.decode("")))) {
            if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                activity.statusText.setVisibility(View.GONE);
            } else {
                activity.statusText.setVisibility(View.VISIBLE);
            }
            activity.statusText.setText(value.get(StringDecoder.decode("")).toString());
            activity.nameText.setText(value.get(StringDecoder.decode("")).toString());
        }
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
        DatabaseError err = error;
        // The database's error message is shown as a toast on the application context.
        ToastHelper.show(activity.getApplicationContext(), err.getMessage());

    }

}
