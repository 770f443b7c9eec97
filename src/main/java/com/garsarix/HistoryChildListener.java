/*
 * Keeps WalletActivity.historyList in step with a Firebase child list and sets a new
 * WalletItemAdapter on contentGrid after each added, changed or removed event. Added children go
 * to the front of the list. Changed and removed children are found by comparing the snapshot key
 * with a key field stored inside each entry. The change and remove loops use the activity's double
 * field historyIndex as their shared counter, cast to int for each list access.
 */
package com.garsarix;

import android.widget.BaseAdapter;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class HistoryChildListener implements ChildEventListener {
    final WalletActivity activity;

    HistoryChildListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A read failure or cancellation is shown as a toast that carries Firebase's own message.
        ToastHelper.show(this.activity.getApplicationContext(), databaseError.getMessage());
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        HashMap hashMap = snapshot.getValue(new HistoryAddedType(this));
        // Inserting at index 0 places each added child ahead of the earlier ones. For example,
        // children A and then B give the list [B, A].
        this.activity.historyList.add(0, hashMap);
        // Each event builds a new adapter over the same list, and the notify call then refreshes
        // the grid.
        this.activity.contentGrid.setAdapter(new WalletItemAdapter(this.activity, this.activity.historyList));
        ((BaseAdapter) this.activity.contentGrid.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        // The snapshot key is what the loop below matches against the key field stored in each
        // entry.
        String key = snapshot.getKey();
        HashMap hashMap = snapshot.getValue(new HistoryChangedType(this));
        // Replace the entry whose stored key matches the changed child
        this.activity.historyIndex = 0.0d;
        while (this.activity.historyIndex < this.activity.historyList.size()) {
            // Every entry must contain the key field. If it is missing, get returns null and
            // toString throws.
            if (key.equals(((HashMap) this.activity.historyList.get((int) this.activity.historyIndex)).get(StringDecoder.decode("HjE/")).toString())) {
                // Removing and then adding at the same index replaces the entry in place, so the
                // list keeps its order.
                this.activity.historyList.remove((int) this.activity.historyIndex);
                this.activity.historyList.add((int) this.activity.historyIndex, hashMap);
            }
            this.activity.historyIndex = this.activity.historyIndex + 1.0d;
        }
        this.activity.contentGrid.setAdapter(new WalletItemAdapter(this.activity, this.activity.historyList));
        ((BaseAdapter) this.activity.contentGrid.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        String key = snapshot.getKey();
        HashMap hashMap = snapshot.getValue(new HistoryRemovedType(this));
        // Drop the entry whose stored key matches the removed child
        this.activity.historyIndex = 0.0d;
        while (this.activity.historyIndex < this.activity.historyList.size()) {
            // A matching entry is removed by index, and because size() is read again on each pass,
            // the loop bound follows the shorter list.
            if (key.equals(((HashMap) this.activity.historyList.get((int) this.activity.historyIndex)).get(StringDecoder.decode("HjE/")).toString())) {
                this.activity.historyList.remove((int) this.activity.historyIndex);
            }
            this.activity.historyIndex = this.activity.historyIndex + 1.0d;
        }
        // The grid is rebuilt the same way as in the add and change paths.
        this.activity.contentGrid.setAdapter(new WalletItemAdapter(this.activity, this.activity.historyList));
        ((BaseAdapter) this.activity.contentGrid.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }
}
