/*
 * Child-event listener on a Firebase database location, tied to the login activity. Added, changed
 * and removed children are each read into a HashMap<String, Object> through their own type token:
 * AddedUserType, ChangedUserType or RemovedUserType. Moved children are ignored. When the listener
 * is cancelled, for example because the database denies access, the error message is shown as a
 * toast through ToastHelper.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

class LoginUserListener implements ChildEventListener {
    final LoginActivity loginActivity;

    LoginUserListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        AddedUserType addedUser = new AddedUserType(this);
        // A GenericTypeIndicator subclass keeps the map's generic types, which erasure would
        // otherwise lose at runtime.
        HashMap<String, Object> users = dataSnapshot.getValue(addedUser);
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        ChangedUserType changedUser = new ChangedUserType(this);
        HashMap<String, Object> updatedUsers = dataSnapshot.getValue(changedUser);
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        RemovedUserType removedUser = new RemovedUserType(this);
        HashMap<String, Object> removedUsers = dataSnapshot.getValue(removedUser);
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

    }

    @Override
    public void onCancelled(DatabaseError error) {
        String errorMessage = error.getMessage();
        ToastHelper.show(loginActivity.getApplicationContext(), errorMessage);
    }
}
