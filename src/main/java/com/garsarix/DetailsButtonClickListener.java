/*
 * Handles a tap on a row's details button. It sets a title, an icon, the row's details text and a
 * close button on the activity's shared dialog builder, then builds and shows the dialog.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class DetailsButtonClickListener implements View.OnClickListener {

    final MatchesLinkAdapter host;
    private final int position;

    DetailsButtonClickListener(MatchesLinkAdapter matchesAdapter, int position) {
        this.host = matchesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.activity.infoDialogBuilder.setTitle(StringDecoder.decode(""));
        host.activity.infoDialogBuilder.setIcon(R.drawable.shortdetails);
        // The row comes from the position fixed at construction, so that position must still index
        // matchItems. A missing key gives null and toString throws.
        host.activity.infoDialogBuilder.setMessage(((HashMap) host.activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());
        host.activity.infoDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DetailsDialogCloseListener2(this));
        host.activity.infoDialogBuilder.create().show();
    }
}
