/*
 * Shows one of three alert dialogs on a click, all built on the activity's shared
 * matchDialogBuilder. Which one appears depends on an extra of the activity's launching intent and
 * on the activity's roomCode. When the extra matches and roomCode differs from a decoded constant,
 * the dialog displays roomCode with a copy button (CopyCodeListener) and a dismiss button. In the
 * other two cases a message dialog with one do-nothing button is shown.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class JoinMatchClickListener implements View.OnClickListener {

    final JoinMatchActivity activity;

    JoinMatchClickListener(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Precondition: the launching intent must carry this extra, because getStringExtra yields
        // null for a missing extra and equals is then called on that null.
        if (activity.getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode("")))
        {
            // roomCode must already be set on the activity, since equals is called on it directly.
            if (activity.roomCode.equals(StringDecoder.decode("")))
            {
                activity.matchDialogBuilder.setTitle(StringDecoder.decode(""));
                activity.matchDialogBuilder.setIcon(R.drawable.closethin);
                activity.matchDialogBuilder.setMessage(StringDecoder.decode(""));
                activity.matchDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DismissDialogListener(this));
                activity.matchDialogBuilder.create().show();
            }
            else
            {
                activity.matchDialogBuilder.setTitle(StringDecoder.decode(""));
                activity.matchDialogBuilder.setIcon(R.drawable.closethin);
                // The message is roomCode itself, so the user sees exactly the value that
                // CopyCodeListener later places on the clipboard.
                activity.matchDialogBuilder.setMessage(activity.roomCode);
                activity.matchDialogBuilder.setPositiveButton(StringDecoder.decode(""), new CopyCodeListener(this));
                activity.matchDialogBuilder.setNegativeButton(StringDecoder.decode(""), new DismissDialogListener2(this));
                activity.matchDialogBuilder.create().show();
            }
        }
        else
        {
            // Reached whenever the intent extra does not match, whatever roomCode holds.
            activity.matchDialogBuilder.setTitle(StringDecoder.decode(""));
            activity.matchDialogBuilder.setIcon(R.drawable.closethin);
            activity.matchDialogBuilder.setMessage(StringDecoder.decode(""));
            activity.matchDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DismissDialogListener3(this));
            activity.matchDialogBuilder.create().show();
        }
    }
}
