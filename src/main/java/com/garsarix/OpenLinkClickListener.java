/*
 * Click handler for UpdateActivity. It sets the activity's shared intent action, points the
 * intent's data at updateUrl and starts it. Because the intent object is shared, anything else it
 * already holds is sent too.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class OpenLinkClickListener implements View.OnClickListener {
    final UpdateActivity activity;

    OpenLinkClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.intent.setAction(StringDecoder.decode(""));
        this.activity.intent.setData(Uri.parse(this.activity.updateUrl));
        this.activity.startActivity(this.activity.intent);
    }
}
