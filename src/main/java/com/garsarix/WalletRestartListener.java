/*
 * Dialog button handler that uses WalletActivity's shared intent to start MainActivity. It then
 * finishes WalletActivity and the activities below it in the task that share its affinity.
 */
package com.garsarix;

import android.content.DialogInterface;

class WalletRestartListener implements DialogInterface.OnClickListener {
    final WalletResponseCallback owner;

    WalletRestartListener(WalletResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // setClass replaces only the intent's target component. Any action, data or extras already
        // on the intent are kept.
        this.owner.activity.intent.setClass(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(this.owner.activity.intent);
        this.owner.activity.finishAffinity();
    }
}
