/*
 * Keeps the matches activity's matchItems list in step with a Firebase location and redraws three
 * list views from it. An added child is decoded to a map and placed at the front of the list, so
 * the newest item shows first. A changed or removed child is found by comparing its snapshot key
 * with the value each item holds under a decoded field name. The item is then replaced in place or
 * removed. After every add, change or remove, listOne, listTwo and listThree each get a new
 * adapter over the same shared list.
 */
package com.garsarix;

import android.widget.BaseAdapter;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

class MatchesChildListener implements ChildEventListener {
    final MatchesActivity matchesActivity;

    MatchesChildListener(MatchesActivity matchesActivity) {
        this.matchesActivity = matchesActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        // Each event type decodes through its own type token, but all three yield the same
        // HashMap<String, Object> shape.
        MatchAddedType addedMatch = new MatchAddedType(this);
        HashMap<String, Object> matches = dataSnapshot.getValue(addedMatch);
        // Inserting at index 0 shifts the existing items right. For example, a list [A, B] becomes
        // [C, A, B] when C is added.
        matchesActivity.matchItems.add(0 ,matches);
        // Each view gets a new adapter that wraps the shared matchItems list, so all three views
        // show the same current contents.
        matchesActivity.listOne.setAdapter(new MatchesAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listOne.getAdapter()).notifyDataSetChanged();
        matchesActivity.listTwo.setAdapter(new MatchesLinkAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listTwo.getAdapter()).notifyDataSetChanged();
        matchesActivity.listThree.setAdapter(new MatchesCardAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listThree.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        MatchChangedType changedMatch = new MatchChangedType(this);
        // The snapshot key is what identifies the item in matchItems that should be replaced.
        String updatedMatchesKey = dataSnapshot.getKey();
        HashMap<String, Object> updatedMatches = dataSnapshot.getValue(changedMatch);
        // matchIndex is a field on the activity. It is reset to 0 so the scan starts at the head,
        // moves forward together with j, and is cast to int for list access.
        matchesActivity.matchIndex = 0;
        for (int j = 0; j < matchesActivity.matchItems.size(); j++) {
            // Every item must hold a non-null value under this field, otherwise toString throws a
            // NullPointerException. For example, with item keys [k1, k2, k3] and a change to k2,
            // the item at index 1 matches and is swapped for the new map.
            if (matchesActivity.matchItems.get((int) matchesActivity.matchIndex).get(unnamed.
                            StringDecoder.decode("HjE/")).toString().equals(updatedMatchesKey)) {
                // Removing and then inserting at the same index keeps the item's position, so the
                // list order is unchanged.
                matchesActivity.matchItems.remove((int) matchesActivity.matchIndex);
                matchesActivity.matchItems.add((int) matchesActivity.matchIndex, updatedMatches);
            }
            matchesActivity.matchIndex++;
        }
        // The adapters are rebuilt after the scan, so the views redraw once per event rather than
        // once per item.
        matchesActivity.listOne.setAdapter(new MatchesAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listOne.getAdapter()).notifyDataSetChanged();
        matchesActivity.listTwo.setAdapter(new MatchesLinkAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listTwo.getAdapter()).notifyDataSetChanged();
        matchesActivity.listThree.setAdapter(new MatchesCardAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listThree.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        MatchRemovedType removedMatch = new MatchRemovedType(this);
        // Matching uses only the snapshot key, compared the same way as in onChildChanged.
        String removedMatchesKey = dataSnapshot.getKey();
        HashMap<String, Object> removedMatches = dataSnapshot.getValue(removedMatch);
        // The shared index is reset here too, because onChildChanged leaves it at the old list
        // size.
        matchesActivity.matchIndex = 0;
        for (int j = 0; j < matchesActivity.matchItems.size(); j++) {
            if (matchesActivity.matchItems.get((int) matchesActivity.matchIndex).get(unnamed.
                            StringDecoder.decode("HjE/")).toString().equals(removedMatchesKey)) {
                // For example, with item keys [k1, k2, k3], removing k1 leaves [k2, k3].
                matchesActivity.matchItems.remove((int) matchesActivity.matchIndex);
            }
            matchesActivity.matchIndex++;
        }
        matchesActivity.listOne.setAdapter(new MatchesAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listOne.getAdapter()).notifyDataSetChanged();
        matchesActivity.listTwo.setAdapter(new MatchesLinkAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listTwo.getAdapter()).notifyDataSetChanged();
        matchesActivity.listThree.setAdapter(new MatchesCardAdapter(matchesActivity, matchesActivity.matchItems));
        ((BaseAdapter) matchesActivity.listThree.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

    }

    @Override
    public void onCancelled(DatabaseError error) {
        String errorMessage = error.getMessage();
        // Cancellation, such as a denied read, is reported to the user as a toast with Firebase's
        // error message.
        ToastHelper.show(matchesActivity.getApplicationContext(), errorMessage);
    }
}
