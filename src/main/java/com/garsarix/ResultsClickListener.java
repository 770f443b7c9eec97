/*
 * Handles a tap on a card's results button. It copies seven values from the row at the stored
 * position into the activity's launch intent as string extras, then targets RasultsActivity and
 * starts it.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class ResultsClickListener implements View.OnClickListener {

    final MatchesCardAdapter host;
    private final int position;

    ResultsClickListener(MatchesCardAdapter matchesCardAdapter, int position) {
        this.host = matchesCardAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each value goes through toString, so every extra is a String. A missing key throws
        // before the activity starts.
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());

        // The launch intent is a field reused across taps, so extras from an earlier tap remain
        // unless they are replaced under the same name.
        host.activity.launchIntent.setClass(host.activity.getApplicationContext(), RasultsActivity.class);
        host.activity.startActivity(host.activity.launchIntent);
    }
}
