/*
 * Click handler that starts WalletActivity through the activity's shared walletIntent, leaving
 * HomeActivity unfinished. The target class is set on every click because the error dialog reuses
 * the same intent for MainActivity.
 */
package com.garsarix;

import android.view.View;

class OpenWalletClickListener implements View.OnClickListener {
    final HomeActivity activity;

    OpenWalletClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.walletIntent.setClass(activity.getApplicationContext(), WalletActivity.class);
        activity.startActivity(activity.walletIntent);
    }
}
