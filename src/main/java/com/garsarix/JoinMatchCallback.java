package com.garsarix;

import java.util.HashMap;

import unnamed.StringDecoder;

class JoinMatchCallback implements ResponseCallback {
    final JoinMatchActivity activity;

    JoinMatchCallback(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String headers, String message) {
        activity.warningDialogBuilder.setTitle(StringDecoder.decode(""));
        activity.warningDialogBuilder.setIcon(R.drawable.closethin);
        activity.warningDialogBuilder.setMessage(StringDecoder.decode(""));
        activity.warningDialogBuilder.setCancelable(false);
        activity.warningDialogBuilder.setPositiveButton(StringDecoder.decode(""), new JoinGoMainListener(this));
        activity.warningDialogBuilder.setNegativeButton(StringDecoder.decode(""), new JoinExitListener(this));
        activity.warningDialogBuilder.create().show();
    }

    @Override
    public void onSuccess(String headers, String implicit, HashMap<String, Object> dependencies) {
    }
}
