/*
 * Handles a tap on a row's link. It reuses the activity's launch intent, sets a decoded action on
 * it, sets its data to a URI taken from the row at the stored position, and starts it.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class LinkClickListener implements View.OnClickListener {

    final MatchesLinkAdapter host;
    private final int position;

    LinkClickListener(MatchesLinkAdapter matchesAdapter, int position) {
        this.host = matchesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.activity.launchIntent.setAction(StringDecoder.decode(""));

        // If the key is absent, get returns null and toString throws before startActivity runs.
        host.activity.launchIntent.setData(Uri.parse(((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString()));

        host.activity.startActivity(host.activity.launchIntent);
    }
}
