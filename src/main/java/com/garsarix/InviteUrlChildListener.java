/*
 * Watches the children of a Firebase Realtime Database location for the home screen and keeps
 * activity.inviteUrl in step with one particular child. Added, changed and removed events follow
 * the same path. Each reads the snapshot as a string-keyed map through a type token, compares the
 * child key with a decoded key, and on a match copies one decoded field, as text, into inviteUrl.
 * Database errors are shown as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class InviteUrlChildListener implements ChildEventListener {
    final HomeActivity activity;

    InviteUrlChildListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Firebase calls this when the listen fails or is refused; the listener receives no
        // further events after that.
        ToastHelper.show(activity.getApplicationContext(), error.getMessage());
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // Java erases the map's generic types at runtime, so a GenericTypeIndicator subclass is
        // needed to carry them to getValue.
        GenericTypeIndicator<HashMap<String, Object>> t = new NameAddedTypeToken(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // Children with any other key are read but ignored; only the matching key updates
        // inviteUrl.
        if (key.equals(StringDecoder.decode(""))) {
            // The field is expected to be present, since toString is called directly on the lookup
            // result.
            activity.inviteUrl = value.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new NameChangedTypeToken(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        if (key.equals(StringDecoder.decode(""))) {
            activity.inviteUrl = value.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        GenericTypeIndicator<HashMap<String, Object>> t = new NameRemovedTypeToken(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // A removal still copies the field from the removed snapshot, so inviteUrl keeps the last
        // value instead of being cleared.
        if (key.equals(StringDecoder.decode(""))) {
            activity.inviteUrl = value.get(StringDecoder.decode("")).toString();
        }
    }

    /**
     * A change in child order does not affect inviteUrl.
     */
    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }
}
