/*
 * Feeds JoinMatchActivity from Firebase child events. Each event reads the child through a
 * JoinMatchMapType indicator into a HashMap<String, Object>. It then acts only when the child key
 * equals the id read from matchPrefs. Added and changed events run identical code, moves do
 * nothing, and cancellation shows the database error as a toast.
 */
package com.garsarix;

import java.util.HashMap;

import unnamed.StringDecoder;

// Copies the values of the child whose key matches the stored key into the activity, and clears them when that child is removed
class JoinMatchChildListener implements com.google.firebase.database.ChildEventListener {
    final JoinMatchActivity activity;
    JoinMatchChildListener(JoinMatchActivity activity) { this.activity = activity; }
    @Override public void onChildAdded(com.google.firebase.database.DataSnapshot d, String p) {
        // Firebase returns whole numbers as Long and decimals as Double, so each value goes
        // through toString and then parseDouble. For example, 12 becomes "12" and then 12.0.
        JoinMatchMapType1 t = new JoinMatchMapType1(this); String id = d.getKey(); HashMap m = d.getValue(t);
        // Each field read below must be present and numeric where parsed. A missing entry or
        // non-numeric text throws inside the callback.
        if (id.equals(activity.matchPrefs.getString(StringDecoder.decode(""), ""))) {
            activity.joinedCount = Double.parseDouble(m.get(StringDecoder.decode("")).toString());
            activity.rateThree = Double.parseDouble(m.get(StringDecoder.decode("")).toString());
            activity.resultText.setText(m.get(StringDecoder.decode("")).toString());
            activity.balance = Double.parseDouble(m.get(StringDecoder.decode("")).toString());
        }
    }
    @Override public void onChildChanged(com.google.firebase.database.DataSnapshot d, String p) {
        // Same update as onChildAdded, so an edited child overwrites all four values in place.
        JoinMatchMapType2 t = new JoinMatchMapType2(this); String id = d.getKey(); HashMap m = d.getValue(t);
        if (id.equals(activity.matchPrefs.getString(StringDecoder.decode(""), ""))) {
            activity.joinedCount = Double.parseDouble(m.get(StringDecoder.decode("")).toString());
            activity.rateThree = Double.parseDouble(m.get(StringDecoder.decode("")).toString());
            activity.resultText.setText(m.get(StringDecoder.decode("")).toString());
            activity.balance = Double.parseDouble(m.get(StringDecoder.decode("")).toString());
        }
    }
    @Override public void onChildRemoved(com.google.firebase.database.DataSnapshot d) {
        JoinMatchMapType3 t = new JoinMatchMapType3(this); String id = d.getKey(); HashMap m = d.getValue(t);
        if (id.equals(activity.matchPrefs.getString(StringDecoder.decode(""), ""))) {
            // Resets to zero and empty text so the removed child's values no longer show.
            activity.joinedCount = 0.0;
            activity.rateThree = 0.0;
            activity.resultText.setText("");
            activity.balance = 0.0;
        }
    }
    @Override public void onChildMoved(com.google.firebase.database.DataSnapshot d, String p) {}
    @Override public void onCancelled(com.google.firebase.database.DatabaseError e) { ToastHelper.show(activity.getApplicationContext(), e.getMessage()); }
}
