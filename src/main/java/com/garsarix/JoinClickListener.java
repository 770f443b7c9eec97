/*
 * Click handler for a whole match card: it picks one extra by whether the current user's id is a
 * key in the match map, adds two more extras, then starts JoinMatchActivity with the activity's
 * launchIntent.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class JoinClickListener implements View.OnClickListener {
    private final int position;
    final MatchesAdapter adapter;

    JoinClickListener(MatchesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This is the same membership test that MatchesAdapter uses for the join button, with
        // currentUserId as the map key.
        if (((HashMap) this.adapter.activity.matchItems.get(this.position)).containsKey(this.adapter.activity.currentUserId)) {
            this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), ((HashMap) this.adapter.activity.matchItems.get(this.position)).get(StringDecoder.decode("")).toString());
        // launchIntent is one object shared by the activity, so extras put by earlier clicks stay
        // on it unless they are overwritten.
        this.adapter.activity.launchIntent.setClass(this.adapter.activity.getApplicationContext(), JoinMatchActivity.class);
        this.adapter.activity.startActivity(this.adapter.activity.launchIntent);
    }
}
