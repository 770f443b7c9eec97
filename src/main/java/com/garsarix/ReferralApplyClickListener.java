/*
 * Handles the apply button for a typed referral code. Empty input gives a toast, and input equal
 * to the text in selectableText gives an input error. Otherwise it scans referralList for an entry
 * whose decoded field equals the input. On a match it writes the new balance and a second field to
 * the user's node in usersReference, then shows a dialog naming the bonus.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class ReferralApplyClickListener implements View.OnClickListener
{
	final ReferralActivity activity;

	ReferralApplyClickListener(ReferralActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onClick(View view)
	{
		if (!activity.codeInput.getText().toString().equals(""))
		{
			if (!activity.codeInput.getText().toString().equals(activity.selectableText.getText().toString()))
			{
				// codeIndex is a field shared across clicks and moves in step with i, so it must
				// start from zero on each scan.
				activity.codeIndex = 0;

				for (int i = 0; i < activity.referralList.size(); i += 1)
				{
					if (activity.referralList.get((int) activity.codeIndex).get(StringDecoder.decode("")).toString().equals(activity.codeInput.getText().toString()))
					{
						activity.userData = new HashMap<>();
						// Example: a balance of 120.0 plus a bonus of 50.0 gives 170.0, which the
						// cast to long turns into the stored string "170".
						activity.userData.put(StringDecoder.decode(""), String.valueOf((long) (activity.userBalance + activity.bonusAmount)));
						activity.userData.put(StringDecoder.decode(""), StringDecoder.decode(""));

						activity.usersReference.child(activity.userId).updateChildren(activity.userData);

						activity.userData.clear();

						activity.dialogBuilder.setTitle(StringDecoder.decode(""));
						activity.dialogBuilder.setIcon(R.drawable.ic_font_awesome_question_circle);
						activity.dialogBuilder.setMessage(StringDecoder.decode("") + String.valueOf((long) activity.bonusAmount) + StringDecoder.decode(""));
						activity.dialogBuilder.setPositiveButton(StringDecoder.decode(""), new ReferralApplyDialogOkListener(ReferralApplyClickListener.this));
						activity.dialogBuilder.create().show();
						// The scan stops at the first matching entry, so duplicate codes credit
						// the bonus only once per click.
						break;
					}
					else if (i == activity.referralList.size() - 1)
					{
						// Reached only at the last index without a match, so the error appears
						// once, after the whole list is checked; with an empty list the loop never
						// runs and no error is set.
						activity.codeInput.setError(StringDecoder.decode(""));
					}

					activity.codeIndex += 1;
				}
			}
			else
			{
				activity.codeInput.setError(StringDecoder.decode(""));
			}
		}
		else
		{
			ToastHelper.show(activity.getApplicationContext(), StringDecoder.decode(""));
		}
	}
}
