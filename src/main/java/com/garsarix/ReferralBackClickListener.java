/*
 * Click listener that hands a view click to the referral activity's back-press handling.
 */
package com.garsarix;

import android.view.View;

class ReferralBackClickListener implements View.OnClickListener
{
	final ReferralActivity activity;

	ReferralBackClickListener(ReferralActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
