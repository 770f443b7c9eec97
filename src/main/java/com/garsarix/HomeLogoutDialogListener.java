/*
 * Logout confirmation button: signs the user out of Firebase Auth and replaces the home screen
 * with the login screen.
 */
package com.garsarix;

import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;

class HomeLogoutDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeLogoutDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The sign-out happens before navigation, so the login screen opens with no current user.
        FirebaseAuth.getInstance().signOut();
        // The activity's walletIntent is reused by changing its target class, so any extras it
        // already holds are carried along.
        activity.walletIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.walletIntent);
        activity.finish();
    }
}
