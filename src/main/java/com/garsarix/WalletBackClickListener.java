/*
 * Click listener for a WalletActivity view that forwards the click to onBackPressed, so the view
 * behaves like the back key.
 */
package com.garsarix;

import android.view.View;

class WalletBackClickListener implements View.OnClickListener {
    final WalletActivity activity;

    WalletBackClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
