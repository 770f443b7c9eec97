/*
 * Keeps the activity's notification list in step with a Firebase location. The activity holds two
 * parallel lists, notificationKeys and notificationItems, with each child's key and map at the
 * same index. An add appends to both lists, a change replaces the map at the key's index, and a
 * remove deletes from both. After each event a new adapter over the items is set on the list view,
 * and a cancelled listener shows its error as a toast.
 */
package com.garsarix;

import android.widget.BaseAdapter;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class NotificationsChildListener implements ChildEventListener {

    final NotificationsActivity activity;

    NotificationsChildListener(NotificationsActivity notificationsActivity) {
        this.activity = notificationsActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new NotificationValueType(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // Keys and items are appended together so that index i refers to the same child in both
        // lists.
        activity.notificationKeys.add(key);
        activity.notificationItems.add(value);

        // A fresh adapter over the same list is attached on every event, so the view shows the
        // list's current contents.
        activity.notificationList.setAdapter(new NotificationsAdapter(activity, activity.notificationItems));
        ((BaseAdapter) activity.notificationList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new NotificationChangeType(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // The index is looked up in the key list, which this method does not change. An unknown
        // key gives -1, and remove throws.
        activity.notificationItems.remove(activity.notificationKeys.indexOf(key));
        // Inserting at the same index keeps the item next to its key. For example, a change at
        // index 2 of four items leaves items 0, 1, new, 3.
        activity.notificationItems.add(activity.notificationKeys.indexOf(key), value);

        activity.notificationList.setAdapter(new NotificationsAdapter(activity, activity.notificationItems));
        ((BaseAdapter) activity.notificationList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        GenericTypeIndicator<HashMap<String, Object>> t = new NotificationRemoveType(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // Items are removed first because the index comes from the key list. Removing the key
        // first would make the next indexOf return -1.
        activity.notificationItems.remove(activity.notificationKeys.indexOf(key));
        activity.notificationKeys.remove(activity.notificationKeys.indexOf(key));

        activity.notificationList.setAdapter(new NotificationsAdapter(activity, activity.notificationItems));
        ((BaseAdapter) activity.notificationList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
        DatabaseError err = error;

        // getMessage is the database's error text, shown as a toast on the application context.
        ToastHelper.show(activity.getApplicationContext(), err.getMessage());

    }
}
