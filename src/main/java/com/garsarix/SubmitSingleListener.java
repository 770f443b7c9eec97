/*
 * Runs when a one-player join is confirmed. It adds one player and the entered name to the match
 * node named by an intent extra, then charges totalFee against the user's balance under playerRef.
 * It shows the new balance and a toast, and creates one teamRef entry for firstInput's name under
 * a freshly pushed key. joinData and matchData are activity fields reused as scratch maps,
 * recreated before each write.
 */
package com.garsarix;

import android.content.DialogInterface;

import java.util.HashMap;

import unnamed.StringDecoder;

class SubmitSingleListener implements DialogInterface.OnClickListener {
	
	final SubmitClickListener outer;

    SubmitSingleListener(SubmitClickListener submitclicklistener){
        outer = submitclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        outer.outer.joinData = new HashMap();
        // This entry's key is read from matchPrefs, with an empty string as the fallback, while
        // the user-node write below is keyed by cachedUserId.
        outer.outer.joinData.put(outer.outer.matchPrefs.getString(StringDecoder.decode(""), ""), StringDecoder.decode(""));
        // One player joins, so the count rises by one and is stored as a whole-number string:
        // playerCount 3 gives "4".
        outer.outer.joinData.put(StringDecoder.decode(""), String.valueOf((long) (outer.outer.playerCount + 1)));
        // The name plus two newlines either starts the list or is appended to playerNames. For
        // example, "X\n\n" and input "A" give "X\n\nA\n\n".
        if (outer.outer.playerNames.equals(StringDecoder.decode("")))
		{
            outer.outer.joinData.put(StringDecoder.decode(""), outer.outer.firstInput.getText().toString()
				.concat("\n\n"));
		}
        else
        {
			outer.outer.joinData.put(StringDecoder.decode(""), outer.outer.playerNames
				.concat(outer.outer.firstInput.getText().toString()
				.concat("\n\n")));
		}
        outer.outer.matchRef.child(outer.outer.getIntent().getStringExtra(StringDecoder.decode("")))
			.updateChildren(outer.outer.joinData);
        outer.outer.joinData.clear();
        outer.outer.joinData = new HashMap();
        outer.outer.joinData.put(StringDecoder.decode(""), String.valueOf((long) (outer.outer.balance - outer.outer.totalFee)));
        // The on-screen balance is set from the same balance minus totalFee value that is written
        // to the user node.
        outer.outer.newBalanceText.setText(String.valueOf((long) (outer.outer.balance - outer.outer.totalFee)));
        outer.outer.joinData.put(StringDecoder.decode(""), String.valueOf((long) (outer.outer.joinedCount + 1)));
        outer.outer.playerRef.child(outer.outer.cachedUserId).updateChildren(outer.outer.joinData);
        outer.outer.joinData.clear();
        ToastHelper.show(outer.outer.getApplicationContext(), StringDecoder.decode(""));
        outer.outer.matchData = new HashMap();
        // A new key from teamRef names the node for firstInput's entry and is also stored inside
        // it, together with cachedUserId and the intent extra.
        outer.outer.pendingMatchId = outer.outer.teamRef.push().getKey();
        outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.firstInput.getText().toString());
        outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode(""));
        outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode(""));
        outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.pendingMatchId);
        outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.cachedUserId);
        outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.getIntent().getStringExtra(StringDecoder.decode("")));
        outer.outer.teamRef.child(outer.outer.pendingMatchId).updateChildren(outer.outer.matchData);
        outer.outer.matchData.clear();
    }
}
