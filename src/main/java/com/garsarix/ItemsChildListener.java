/*
 * Child listener on the activity's itemsRef. On an added, changed or removed child it does not
 * patch that one entry. Instead it queues a one-shot read of the whole node, and the matching
 * value listener rebuilds items and the grid from the read. Moves cause no reload, and a
 * cancellation error is shown to the user as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsChildListener implements ChildEventListener {
    final HomeActivity activity;

    ItemsChildListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        ToastHelper.show(activity.getApplicationContext(), error.getMessage());
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ItemsAddedTypeToken(this);

        HashMap<String, Object> itemDetails = snapshot.getValue(t);
        // Firebase calls onChildAdded once for each existing child when this listener is attached.
        // So a node holding 10 items triggers 10 full reads and 10 adapter rebuilds before any
        // later change.
        activity.itemsRef.addListenerForSingleValueEvent(new ItemsAddedValueListener(this));
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ItemsChangedTypeToken(this);

        HashMap<String, Object> itemDetails = snapshot.getValue(t);
        // Each change event reloads the whole node, so three quick edits mean three complete reads
        // and three grid rebuilds.
        activity.itemsRef.addListenerForSingleValueEvent(new ItemsChangedValueListener(this));
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ItemsRemovedTypeToken(this);

        HashMap<String, Object> itemDetails = snapshot.getValue(t);
        // Because the reload reads the node after the removal, the rebuilt list no longer contains
        // the removed child.
        activity.itemsRef.addListenerForSingleValueEvent(new ItemsRemovedValueListener(this));
    }

    /**
     * Order changes don't reload the list.
     */
    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }
}
