/*
 * Child listener for the join screen that takes no action on child events and reports a failed or
 * refused database listen by showing the error message as a toast.
 */
package com.garsarix;

class JoinSlotChildListener implements com.google.firebase.database.ChildEventListener {
    final JoinMatchActivity activity;
    JoinSlotChildListener(JoinMatchActivity activity) { this.activity = activity; }
    /**
     * Added, changed, removed and moved children are all received and discarded.
     */
    @Override public void onChildAdded(com.google.firebase.database.DataSnapshot d, String p) {}
    @Override public void onChildChanged(com.google.firebase.database.DataSnapshot d, String p) {}
    @Override public void onChildRemoved(com.google.firebase.database.DataSnapshot d) {}
    @Override public void onChildMoved(com.google.firebase.database.DataSnapshot d, String p) {}
    @Override public void onCancelled(com.google.firebase.database.DatabaseError e) { ToastHelper.show(activity.getApplicationContext(), e.getMessage()); }
}
