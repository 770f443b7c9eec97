/*
 * Positive-button listener for the results info dialog; its click handler has no body.
 */
package com.garsarix;

import android.content.DialogInterface;

class ResultsInfoDialogOkListener implements DialogInterface.OnClickListener
{
	final ResultsInfoDialogClick owner;

	ResultsInfoDialogOkListener(ResultsInfoDialogClick instance)
	{
		owner = instance;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{


	}
}
