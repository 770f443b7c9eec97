/*
 * Click handler for one row: it copies three fields of that row's map into the activity's shared
 * matchesIntent as extras, points the intent at MatchesActivity and starts it.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class MatchListClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;

    MatchListClickListener(MatchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The same Intent object serves every click, so each click overwrites these three extras
        // before the activity starts.
        adapter.activity.matchesIntent.putExtra(StringDecoder.decode(""), adapter.items.get(position).get(StringDecoder.decode("")).toString());
        adapter.activity.matchesIntent.putExtra(StringDecoder.decode(""), adapter.items.get(position).get(StringDecoder.decode("")).toString());
        adapter.activity.matchesIntent.putExtra(StringDecoder.decode(""), adapter.items.get(position).get(StringDecoder.decode("")).toString());
        adapter.activity.matchesIntent.setClass(adapter.activity.getApplicationContext(), MatchesActivity.class);
        adapter.activity.startActivity(adapter.activity.matchesIntent);
    }
}
