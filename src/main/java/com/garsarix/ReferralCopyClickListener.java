/*
 * Copies the text shown in selectableText to the system clipboard as a plain-text clip with a
 * decoded label, then confirms with a toast.
 */
package com.garsarix;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import unnamed.StringDecoder;

class ReferralCopyClickListener implements View.OnClickListener
{
	final ReferralActivity activity;

	ReferralCopyClickListener(ReferralActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onClick(View view)
	{
		String text = activity.selectableText.getText().toString();

		// The decoded name must resolve to the clipboard service, or the cast to ClipboardManager
		// fails.
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decode(""));

		clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), text));

		ToastHelper.show(activity.getApplicationContext(), StringDecoder.decode(""));
	}
}
