/*
 * Validates JoinMatchActivity's input fields on a submit click and, if all fields required by
 * teamSize are non-empty, opens a confirmation dialog on the shared confirmDialogBuilder. The
 * confirm button is wired to SubmitSingleListener, SubmitPairListener or SubmitFourListener
 * according to teamSize. Those listeners reach the activity through this object's outer field. If
 * a required field is empty, the first empty one in order gets an error message and no dialog
 * appears.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class SubmitClickListener implements View.OnClickListener {
	

    final JoinMatchActivity outer;

    SubmitClickListener(JoinMatchActivity joinmatchactivity){
        this.outer = joinmatchactivity;
    }

    @Override
    public void onClick(View view)
    {
        // One, two or four inputs must be filled in, depending on teamSize
        if (outer.teamSize == 1)
        {
            // A field counts as filled if its text is not exactly empty; whitespace-only text such
            // as a single space passes this check.
            if (!outer.firstInput.getText().toString().equals(""))
            {
                outer.confirmDialogBuilder.setTitle(StringDecoder.decode(""));
                outer.confirmDialogBuilder.setIcon(R.drawable.tick);
                outer.confirmDialogBuilder.setMessage(StringDecoder.decode(""));
                // Passing this lets SubmitSingleListener reach the activity as outer.outer when
                // the user confirms.
                outer.confirmDialogBuilder.setPositiveButton(StringDecoder.decode(""), new SubmitSingleListener(this));
                outer.confirmDialogBuilder.setNegativeButton(StringDecoder.decode(""), new DismissDialogListener4(this));
                outer.confirmDialogBuilder.create().show();
            }
            else
            {
                // setError marks the field and nothing else happens, so the user must fill it and
                // click submit again.
                outer.firstInput.setError(StringDecoder.decode(""));
            }
        }
        else if (outer.teamSize == 2)
        {
            // Fields are checked in order and only the first empty one is flagged. For example,
            // with both fields empty, only firstInput gets an error.
            if (!outer.firstInput.getText().toString().equals(""))
            {
                if (!outer.secondInput.getText().toString().equals(""))
                {
                    outer.confirmDialogBuilder.setTitle(StringDecoder.decode(""));
                    outer.confirmDialogBuilder.setIcon(R.drawable.tick);
                    outer.confirmDialogBuilder.setMessage(StringDecoder.decode(""));
                    // The pair listener reads both firstInput and secondInput when confirmed,
                    // which is why both are checked before this dialog is built.
                    outer.confirmDialogBuilder.setPositiveButton(StringDecoder.decode(""), new SubmitPairListener(this));
                    outer.confirmDialogBuilder.setNegativeButton(StringDecoder.decode(""), new DismissDialogListener5(this));
                    outer.confirmDialogBuilder.create().show();
                }
                else
                {
                    outer.secondInput.setError(StringDecoder.decode(""));
                }
            }
            else
            {
                outer.firstInput.setError(StringDecoder.decode(""));
            }
        }
        else if (outer.teamSize == 4)
        {
            // Reached only for teamSize 4. Any teamSize other than 1, 2 or 4 matches no branch, so
            // the click then does nothing at all.
            if (!outer.firstInput.getText().toString().equals(""))
            {
                if (!outer.secondInput.getText().toString().equals(""))
                {
                    if (!outer.thirdInput.getText().toString().equals(""))
                    {
                        // The dialog opens only once all four fields pass. Otherwise exactly one
                        // error is set, on the earliest empty field among the four.
                        if (!outer.fourthInput.getText().toString().equals(""))
                        {
                            outer.confirmDialogBuilder.setTitle(StringDecoder.decode(""));
                            outer.confirmDialogBuilder.setIcon(R.drawable.tick);
                            outer.confirmDialogBuilder.setMessage(StringDecoder.decode(""));
                            outer.confirmDialogBuilder.setPositiveButton(StringDecoder.decode(""), new SubmitFourListener(this));
                            outer.confirmDialogBuilder.setNegativeButton(StringDecoder.decode(""), new CancelClickListener(this));
                            outer.confirmDialogBuilder.create().show();
                        }
                        else
                        {
                            outer.fourthInput.setError(StringDecoder.decode(""));
                        }
                    }
                    else
                    {
                        outer.thirdInput.setError(StringDecoder.decode(""));
                    }
                }
                else
                {
                    outer.secondInput.setError(StringDecoder.decode(""));
                }
            }
            else
            {
                outer.firstInput.setError(StringDecoder.decode(""));
            }
        }
    }
}
