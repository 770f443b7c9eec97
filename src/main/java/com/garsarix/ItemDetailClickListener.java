/*
 * Handles a tap on a card's details button. It reconfigures the activity's single dialog builder
 * with a title, an icon, the row's details text and a close button, then shows the dialog.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class ItemDetailClickListener implements View.OnClickListener {

    final MatchesCardAdapter host;
    private final int position;

    ItemDetailClickListener(MatchesCardAdapter matchesCardAdapter, int position) {
        this.host = matchesCardAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.activity.infoDialogBuilder.setTitle(StringDecoder.decode(""));
        host.activity.infoDialogBuilder.setIcon(R.drawable.shortdetails);
        // The builder is shared across taps, so every field is set again here. A stale position or
        // a missing key makes this lookup throw.
        host.activity.infoDialogBuilder.setMessage(((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.infoDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DetailsDialogCloseListener(this));

        host.activity.infoDialogBuilder.create().show();
    }
}
