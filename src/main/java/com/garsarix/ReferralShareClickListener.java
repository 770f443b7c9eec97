/*
 * Builds a share message from decoded text and two intent extras, keeps it in activity.shareText,
 * and opens the system chooser with a send intent that carries it.
 */
package com.garsarix;

import android.content.Intent;
import android.view.View;

import unnamed.StringDecoder;

class ReferralShareClickListener implements View.OnClickListener
{
	final ReferralActivity activity;

	ReferralShareClickListener(ReferralActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onClick(View v)
	{
		// The order is decoded prefix, then the first extra, a decoded separator and the second
		// extra; if either extra is absent, getStringExtra returns null and concat throws.
		activity.shareText = StringDecoder.decode("").concat(activity.getIntent().getStringExtra(StringDecoder.decode("")).concat(StringDecoder.decode("").concat(activity.getIntent().getStringExtra(StringDecoder.decode("")))));

		Intent share = new Intent();

		share.setAction(StringDecoder.decode(""));
		share.putExtra(StringDecoder.decode(""), activity.shareText);
		share.setType(StringDecoder.decode(""));

		// A null chooser title leaves the heading to the system.
		share = Intent.createChooser(share, null);
		activity.startActivity(share);
	}
}
