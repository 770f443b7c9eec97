/*
 * On click, shows an info dialog with a decoded title, a help icon and a message taken from an
 * intent extra, plus a positive button wired to ResultsInfoDialogOkListener.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class ResultsInfoDialogClick implements View.OnClickListener
{
	final RasultsActivity activity;

	ResultsInfoDialogClick(RasultsActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onClick(View v)
	{
		activity.dialogBuilder.setTitle(StringDecoder.decode(""));
		activity.dialogBuilder.setIcon(R.drawable.ic_help_blue);
		activity.dialogBuilder.setMessage(activity.getIntent().getStringExtra(StringDecoder.decode("")));
		activity.dialogBuilder.setPositiveButton(StringDecoder.decode(""), new ResultsInfoDialogOkListener(this));
		// The activity's shared builder is used on every click, so each field is set again before
		// create.
		activity.dialogBuilder.create().show();
	}
}
