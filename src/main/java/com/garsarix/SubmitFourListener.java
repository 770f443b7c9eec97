/*
 * Dialog button handler that registers four entered names against the match named by the
 * activity's intent extra, in steps over the outer activity's shared maps joinData and matchData:
 * update the match node, update the user's node under playerRef with the reduced balance, refresh
 * the shown balance, then push one record per input under teamRef. The writes are issued one after
 * another without waiting on their results.
 */
package com.garsarix;

import android.content.DialogInterface;

import java.util.HashMap;

import unnamed.StringDecoder;

class SubmitFourListener implements DialogInterface.OnClickListener{

/**
 * Reached through outer.outer, which holds all the state and Firebase references this handler
 * uses.
 */
final SubmitClickListener outer;

SubmitFourListener(SubmitClickListener outer){
this.outer = outer;
}

@Override public void onClick(DialogInterface dialog, int pressedButtonID)  {

            // The new count is playerCount plus 4, cast to long to drop any fraction: playerCount
            // 6.0 writes the text 10. The user id key stores a decoded marker value.
            outer.outer.joinData = new HashMap<String, Object>();  outer.outer.joinData.put(outer.outer.cachedUserId, StringDecoder.decode(""));  outer.outer.joinData.put(StringDecoder.decode(""), String.valueOf((long)(outer.outer.playerCount + 4.0)));

            // Each name is followed by a blank line; when playerNames equals a decoded constant
            // the list starts from these four names, otherwise they are appended after the
            // existing text.
            if(outer.outer.playerNames.equals(StringDecoder.decode(""))){outer.outer.joinData.put(StringDecoder.decode(""), outer.outer.firstInput.getText().toString() + "\n\n" + outer.outer.secondInput.getText().toString() + "\n\n" + outer.outer.thirdInput.getText().toString() + "\n\n" + outer.outer.fourthInput.getText().toString() + "\n\n");}
            else{outer.outer.joinData.put(StringDecoder.decode(""), outer.outer.playerNames + outer.outer.firstInput.getText().toString() + "\n\n" + outer.outer.secondInput.getText().toString() + "\n\n" + outer.outer.thirdInput.getText().toString() + "\n\n" + outer.outer.fourthInput.getText().toString() + "\n\n");}

            // updateChildren writes only the keys in joinData to the node addressed by the intent
            // extra, leaving its other children as they were.
            outer.outer.matchRef.child(outer.outer.getIntent().getStringExtra(StringDecoder.decode(""))).updateChildren(outer.outer.joinData);

            // The stored balance is balance minus totalFee, truncated by the long cast: 500 and
            // 120 store 380; joinedCount 2 becomes 3. The same difference fills newBalanceText,
            // since this handler never reassigns balance.
            outer.outer.joinData.clear();  outer.outer.joinData = new HashMap<String, Object>();  outer.outer.joinData.put(StringDecoder.decode(""), String.valueOf((long)(outer.outer.balance - outer.outer.totalFee)));  outer.outer.joinData.put(StringDecoder.decode(""), String.valueOf((long)(outer.outer.joinedCount + 1.0))); outer.outer.playerRef.child(outer.outer.cachedUserId).updateChildren(outer.outer.joinData);   outer.outer.joinData.clear();  outer.outer.newBalanceText.setText(String.valueOf((long)(outer.outer.balance - outer.outer.totalFee)));

            // The toast shows right after the writes are issued, not after they complete.
            ToastHelper.show(outer.outer.getApplicationContext(), StringDecoder.decode(""));

            // Each record gets a fresh push key that is also stored inside it and left in
            // pendingMatchId, so after all four blocks pendingMatchId holds the fourth key.
            outer.outer.matchData = new HashMap<String, Object>();  outer.outer.pendingMatchId = outer.outer.teamRef.push().getKey();  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.firstInput.getText().toString());  outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode("")); outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode(""));  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.pendingMatchId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.cachedUserId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.getIntent().getStringExtra(StringDecoder.decode("")));  outer.outer.teamRef.child(outer.outer.pendingMatchId).updateChildren(outer.outer.matchData);  outer.outer.matchData.clear();

            outer.outer.matchData = new HashMap<String, Object>();  outer.outer.pendingMatchId = outer.outer.teamRef.push().getKey();  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.secondInput.getText().toString());  outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode("")); outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode(""));  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.pendingMatchId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.cachedUserId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.getIntent().getStringExtra(StringDecoder.decode("")));  outer.outer.teamRef.child(outer.outer.pendingMatchId).updateChildren(outer.outer.matchData);  outer.outer.matchData.clear();

            outer.outer.matchData = new HashMap<String, Object>();  outer.outer.pendingMatchId = outer.outer.teamRef.push().getKey();  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.thirdInput.getText().toString());  outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode("")); outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode(""));  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.pendingMatchId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.cachedUserId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.getIntent().getStringExtra(StringDecoder.decode("")));  outer.outer.teamRef.child(outer.outer.pendingMatchId).updateChildren(outer.outer.matchData);  outer.outer.matchData.clear();

            outer.outer.matchData = new HashMap<String, Object>();  outer.outer.pendingMatchId = outer.outer.teamRef.push().getKey();  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.fourthInput.getText().toString());  outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode("")); outer.outer.matchData.put(StringDecoder.decode(""), StringDecoder.decode(""));  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.pendingMatchId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.cachedUserId);  outer.outer.matchData.put(StringDecoder.decode(""), outer.outer.getIntent().getStringExtra(StringDecoder.decode("")));  outer.outer.teamRef.child(outer.outer.pendingMatchId).updateChildren(outer.outer.matchData);  outer.outer.matchData.clear();

}
}
