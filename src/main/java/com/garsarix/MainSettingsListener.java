/*
 * Keeps MainActivity's userId and its SharedPreferences in step with one child of a Firebase
 * Realtime Database location. Added, changed and removed events follow the same path. Each reads
 * the snapshot as a string-keyed map through its own type token and checks the child key against a
 * decoded key. On a match it copies one field into userId and three fields into preferences under
 * decoded names. Any other child is ignored, and errors are shown as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

class MainSettingsListener implements ChildEventListener {
    final MainActivity mainActivity;

    MainSettingsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        // A GenericTypeIndicator subclass carries the map's generic types, which Java erases at
        // runtime, through to getValue.
        SettingsAddedType addedSettings = new SettingsAddedType(this);
        String settingsKey = dataSnapshot.getKey();
        HashMap<String, Object> settings = dataSnapshot.getValue(addedSettings);
        // Only the child with the matching key updates state; snapshots of other children are read
        // and discarded.
        if (settingsKey.equals(unnamed.StringDecoder.decode(""))) {
            // Every field is expected to be present, since toString is called directly on each
            // lookup result.
            mainActivity.userId = settings.get(unnamed.StringDecoder.decode("")).toString();
            // Each put opens its own editor and commits synchronously, so the three fields mean
            // three separate writes on the calling thread; apply would write in the background
            // instead.
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        SettingsChangedType changedSettings = new SettingsChangedType(this);
        String settingsKey = dataSnapshot.getKey();
        HashMap<String, Object> settings = dataSnapshot.getValue(changedSettings);
        // Same steps as onChildAdded, so an update overwrites userId and the stored preferences
        // with the new values.
        if (settingsKey.equals(unnamed.StringDecoder.decode(""))) {
            mainActivity.userId = settings.get(unnamed.StringDecoder.decode("")).toString();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        SettingsRemovedType removedSettings = new SettingsRemovedType(this);
        String settingsKey = dataSnapshot.getKey();
        HashMap<String, Object> settings = dataSnapshot.getValue(removedSettings);
        // On removal the fields are taken from the removed snapshot, so userId and the preferences
        // keep the removed values instead of being cleared.
        if (settingsKey.equals(unnamed.StringDecoder.decode(""))) {
            mainActivity.userId = settings.get(unnamed.StringDecoder.decode("")).toString();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
            mainActivity.preferences.edit().putString(unnamed.StringDecoder.decode(""), settings.get(
                    unnamed.StringDecoder.decode("")).toString()).commit();
        }
    }

    /**
     * A change in child order leaves userId and the preferences as they are.
     */
    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Firebase calls this when the listen fails or is refused; this listener receives no
        // further events after it.
        String errorMessage = error.getMessage();
        ToastHelper.show(mainActivity.getApplicationContext(), errorMessage);
    }
}
