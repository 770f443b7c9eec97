/*
 * ResponseCallback for WalletActivity requests. Success is ignored. Any error, whatever its tag or
 * message, opens a non-cancelable dialog whose button is handled by WalletRestartListener.
 */
package com.garsarix;

import java.util.HashMap;

import unnamed.StringDecoder;

class WalletResponseCallback implements ResponseCallback {
    final WalletActivity activity;

    WalletResponseCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
    }

    @Override
    public void onError(String tag, String message) {
        this.activity.errorDialogBuilder.setTitle(StringDecoder.decode(""));
        this.activity.errorDialogBuilder.setIcon(R.drawable.ic_error);
        this.activity.errorDialogBuilder.setMessage(StringDecoder.decode(""));
        this.activity.errorDialogBuilder.setCancelable(false);
        this.activity.errorDialogBuilder.setPositiveButton(StringDecoder.decode(""), new WalletRestartListener(this));
        this.activity.errorDialogBuilder.create().show();
    }
}
