/*
 * One-shot value listener that ItemsChildListener registers after a child changes. It discards the
 * activity's items list and rebuilds it from every child snapshot, read as a map. Then it binds
 * the grid to a new MatchListAdapter over the rebuilt list. Cancellation is ignored, so the
 * previous grid stays on screen.
 */
package com.garsarix;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class ItemsChangedValueListener implements ValueEventListener {
    final ItemsChildListener owner;

    ItemsChangedValueListener(ItemsChildListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        owner.activity.items = new ArrayList<HashMap<String, Object>>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> t = new ItemsChangedListTypeToken(this);
            for (DataSnapshot snap : snapshot.getChildren()) {
                HashMap<String, Object> item = snap.getValue(t);
                owner.activity.items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.activity.gridView.setAdapter(new MatchListAdapter(owner.activity, owner.activity.items));
    }
}
