/*
 * Opens the activity's pendingAddress value when the secondary link is clicked. It sets a decoded
 * action and that data on the launchIntent it shares with PrimaryLinkClickListener, replacing
 * whatever that listener left there, then starts it.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class SecondaryLinkClickListener implements View.OnClickListener {
    final EditProfileActivity activity;


    SecondaryLinkClickListener(final EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View secondaryLink) {
        this.activity.launchIntent.setAction(StringDecoder.decode(""));
        this.activity.launchIntent.setData(Uri.parse(this.activity.pendingAddress));
        this.activity.startActivity(this.activity.launchIntent);
    }

}
