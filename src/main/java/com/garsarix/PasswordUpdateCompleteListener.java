/*
 * Handles the finished password update. On success it writes the new password into the user's
 * profile record, empties the three password fields and shows a toast; on failure it only shows a
 * toast. It reaches the activity through the chain of listeners that created it.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import unnamed.StringDecoder;

class PasswordUpdateCompleteListener implements OnCompleteListener<Void> {
    final PasswordConfirmListener parent;

    PasswordUpdateCompleteListener(final PasswordConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(final Task<Void> task) {
        if(task.isSuccessful()) {
            parent.clickListener.activity.profileData = new HashMap<String, Object>();
            // The value is read from the new password field when the task completes, not from the
            // activity's newPassword field set before the update.
            parent.clickListener.activity.profileData.put(StringDecoder.decode(""), parent.clickListener.activity.newPasswordField.getText().toString());

            // updateChildren writes only the keys present in the map, under the child named by the
            // cached user id, so other profile entries are left as they are.
            parent.clickListener.activity.profileRef.child(parent.clickListener.activity.cachedUserId).updateChildren(parent.clickListener.activity.profileData);
            parent.clickListener.activity.profileData.clear();

            // Emptying the fields comes after the field was read for the profile write; reversing
            // the order would store an empty value.
            parent.clickListener.activity.currentPasswordField.setText("");
            parent.clickListener.activity.newPasswordField.setText("");
            parent.clickListener.activity.confirmPasswordField.setText("");

            ToastHelper.show(parent.clickListener.activity.getApplicationContext(), StringDecoder.decode(""));

        } else {
            ToastHelper.show(parent.clickListener.activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }

}
