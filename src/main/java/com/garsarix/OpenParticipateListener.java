/*
 * Starts ParticipateActivity on click. It reuses the activity's playerIntent and copies one string
 * extra from the activity's own launching intent into it, under the same key.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class OpenParticipateListener implements View.OnClickListener {
	final JoinMatchActivity outer;

    OpenParticipateListener(JoinMatchActivity joinmatchactivity){
        this.outer = joinmatchactivity;
      
    }

    @Override
    public void onClick(View view)
    {
            outer.playerIntent.putExtra(StringDecoder.decode("HjE/"), outer.getIntent().getStringExtra(StringDecoder.decode("HjE/")));
            outer.playerIntent.setClass(outer.getApplicationContext(), ParticipateActivity.class);
            outer.startActivity(outer.playerIntent);
    }
}
