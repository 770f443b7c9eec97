/*
 * Checks the edit-profile form and saves it. The name must be non-empty, and the phone must be
 * non-empty and longer than ten characters. If all checks pass, both values go into a map, the map
 * is written under the cached user id with updateChildren, and a toast confirms the save. A
 * failing check sets an error on the field at fault instead.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class ProfileSaveClickListener implements View.OnClickListener {

    final EditProfileActivity activity;

    ProfileSaveClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.nameInput.getText().toString().equals("")) {
            if (!activity.phoneInput.getText().toString().equals("")) {
                // The length must exceed 10. A 10-character number is rejected and an 11-character
                // one passes.
                if (10 < activity.phoneInput.getText().toString().length()) {
                    activity.profileData = new HashMap<>();

                    activity.profileData.put(StringDecoder.decode(""), activity.nameInput.getText().toString());
                    activity.profileData.put(StringDecoder.decode(""), activity.phoneInput.getText().toString());

                    // updateChildren writes only the given children, so other fields stored under
                    // this user are left as they are.
                    activity.profileRef.child(activity.cachedUserId).updateChildren(activity.profileData);

                    activity.profileData.clear();

                    ToastHelper.show(activity.getApplicationContext(), StringDecoder.decode(""));
                } else {

                    activity.phoneInput.setError(StringDecoder.decode(""));
                }

            } else {

                activity.phoneInput.setError(StringDecoder.decode(""));
            }

        } else {

            activity.nameInput.setError(StringDecoder.decode(""));
        }
    }
}
