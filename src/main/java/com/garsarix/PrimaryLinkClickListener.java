/*
 * Opens the activity's pendingPhone value when the primary link is clicked. The shared
 * launchIntent is given a decoded action and that data, then started. SecondaryLinkClickListener
 * uses the same intent object, so each click overwrites what the other set.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class PrimaryLinkClickListener implements View.OnClickListener {
    final EditProfileActivity activity;


    PrimaryLinkClickListener(final EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View primaryLink) {
        this.activity.launchIntent.setAction(StringDecoder.decode(""));
        this.activity.launchIntent.setData(Uri.parse(this.activity.pendingPhone));
        this.activity.startActivity(this.activity.launchIntent);
    }

}
