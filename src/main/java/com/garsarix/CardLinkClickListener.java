/*
 * Opens the link stored with one match card when the card is tapped, using the activity's shared
 * launch intent and the match list row at this listener's position.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class CardLinkClickListener implements View.OnClickListener {
    private final int position;
    final MatchesCardAdapter adapter;

    CardLinkClickListener(MatchesCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.launchIntent.setAction(StringDecoder.decode(""));
        // The position is fixed when the listener is built, so the row must still be at that index
        // in matchItems when tapped; the stored value is converted with toString and parsed as a
        // Uri.
        this.adapter.activity.launchIntent.setData(Uri.parse(((HashMap) this.adapter.activity.matchItems.get(this.position)).get(StringDecoder.decode("")).toString()));
        this.adapter.activity.startActivity(this.adapter.activity.launchIntent);
    }
}
