/*
 * On click, sets a fixed action and the activity's linkUrl as data on the activity's shared
 * intent, then starts that intent to open the link.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class ViewLinkClickListener implements View.OnClickListener {
    final WalletActivity activity;

    ViewLinkClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.intent.setAction(StringDecoder.decode(""));
        // Uri.parse accepts any string, so the value of linkUrl reaches startActivity exactly as
        // it is stored.
        this.activity.intent.setData(Uri.parse(this.activity.linkUrl));
        this.activity.startActivity(this.activity.intent);
    }
}
