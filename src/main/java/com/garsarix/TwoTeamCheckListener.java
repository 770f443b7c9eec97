/*
 * Reacts to the two-member choice on JoinMatchActivity by clearing the other two size checkboxes
 * and showing the first two inputs. It also sets the activity's totalFee and teamSize fields and
 * styles the join button by whether balance covers the fee.
 */
package com.garsarix;

import android.view.View;
import android.widget.CompoundButton;

import unnamed.StringDecoder;

class TwoTeamCheckListener implements CompoundButton.OnCheckedChangeListener{

final JoinMatchActivity outer;

TwoTeamCheckListener(JoinMatchActivity outer){
this.outer = outer;
}

@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    // Only a check does work; the unchecks below re-enter the sibling listeners with false, and
    // those return at once, so no loop forms.
    if(isChecked){

        outer.fourTeamCheck.setChecked(false);
        outer.oneTeamCheck.setChecked(false);

        outer.multiPlayerSection.setVisibility(View.VISIBLE);

        outer.firstInput.setVisibility(View.VISIBLE);
        outer.secondInput.setVisibility(View.VISIBLE);
        outer.thirdInput.setVisibility(View.GONE);
        outer.fourthInput.setVisibility(View.GONE);
        outer.joinButton.setVisibility(View.VISIBLE);

        // For example, an entryFee of 25 gives a totalFee of 50.
        outer.totalFee = outer.entryFee * 2;
        outer.teamSize = 2;

        // The long cast drops any fraction, so a totalFee of 50.5 shows as 50.
        outer.totalFeeText.setText(String.valueOf((long) outer.totalFee));

        // Disables the button only when balance is below totalFee: a balance of 49 against 50
        // disables it, while 50 or more enables it.
        if (outer.totalFee !=  outer.balance && !(outer.balance > outer.totalFee)){
            outer.joinButton.setEnabled(false);

            outer.joinButton.setBackground(new DisabledButtonBackground2(this).buildStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));

            outer.joinButton.setText(StringDecoder.decode(""));

            outer.joinButton.setTextColor(0xFFE91E63);

        }else{

            outer.joinButton.setEnabled(true);

            outer.joinButton.setBackground(new EnabledButtonBackground2(this).buildStyle(10, 2, 0xFF9C27B0, 0xFF2196F3));

            outer.joinButton.setText(StringDecoder.decode(""));

            outer.joinButton.setTextColor(0xFFFFFFFF);

        }
    }

}

}
