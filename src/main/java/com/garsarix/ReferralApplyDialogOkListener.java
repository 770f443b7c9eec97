/*
 * Positive-button listener for the dialog shown after a referral code is applied; its click
 * handler has no body.
 */
package com.garsarix;

import android.content.DialogInterface;

class ReferralApplyDialogOkListener implements DialogInterface.OnClickListener
{
	final ReferralApplyClickListener owner;

	ReferralApplyDialogOkListener(ReferralApplyClickListener instance)
	{
		owner = instance;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{

	}
}
