/*
 * Click handler for a row's details strip: it shows a dialog whose message is one field of the
 * match at the stored position.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class MatchInfoClickListener implements View.OnClickListener {
    private final int position;
    final MatchesAdapter adapter;

    MatchInfoClickListener(MatchesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // infoDialogBuilder belongs to the activity and is reused, so the title, icon, message and
        // button are set again on each click before create().show() builds a new dialog.
        this.adapter.activity.infoDialogBuilder.setTitle(StringDecoder.decode(""));
        this.adapter.activity.infoDialogBuilder.setIcon(2131165304);
        this.adapter.activity.infoDialogBuilder.setMessage(((HashMap) this.adapter.activity.matchItems.get(this.position)).get(StringDecoder.decode("")).toString());
        this.adapter.activity.infoDialogBuilder.setPositiveButton(StringDecoder.decode(""), new InfoOkListener(this));
        this.adapter.activity.infoDialogBuilder.create().show();
    }
}
