/*
 * Reacts to the four-member choice on JoinMatchActivity by clearing the other two size checkboxes
 * and showing all four inputs. It also sets the activity's totalFee and teamSize fields and styles
 * the join button by whether balance covers the fee.
 */
package com.garsarix;

import android.view.View;
import android.widget.CompoundButton;

import unnamed.StringDecoder;

class FourTeamCheckListener implements CompoundButton.OnCheckedChangeListener{

final JoinMatchActivity outer;

FourTeamCheckListener(JoinMatchActivity outer){
this.outer = outer;
}

@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    // Only a check does work; the unchecks below re-enter the sibling listeners with false, and
    // those return at once, so no loop forms.
    if(isChecked){

        outer.oneTeamCheck.setChecked(false);
        outer.twoTeamCheck.setChecked(false);

        outer.multiPlayerSection.setVisibility(View.VISIBLE);

        outer.firstInput.setVisibility(View.VISIBLE);
        outer.secondInput.setVisibility(View.VISIBLE);
        outer.thirdInput.setVisibility(View.VISIBLE);
        outer.fourthInput.setVisibility(View.VISIBLE);
        outer.joinButton.setVisibility(View.VISIBLE);

        // For example, an entryFee of 25 gives a totalFee of 100.
        outer.totalFee = outer.entryFee * 4;
        outer.teamSize = 4;

        // The long cast drops any fraction, so a totalFee of 100.5 shows as 100.
        outer.totalFeeText.setText(String.valueOf((long) outer.totalFee));

        // Disables the button only when balance is below totalFee: a balance of 99 against 100
        // disables it, while 100 or more enables it.
        if (outer.totalFee !=  outer.balance && !(outer.balance > outer.totalFee)){
            outer.joinButton.setEnabled(false);

            outer.joinButton.setBackground(new DisabledButtonBackground3(this).buildStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));

            outer.joinButton.setText(StringDecoder.decode(""));

            outer.joinButton.setTextColor(0xFFE91E63);

        }else{

            outer.joinButton.setEnabled(true);

            outer.joinButton.setBackground(new EnabledButtonBackground3(this).buildStyle(10, 2, 0xFF9C27B0, 0xFF2196F3));

            outer.joinButton.setText(StringDecoder.decode(""));

            outer.joinButton.setTextColor(0xFFFFFFFF);

        }
    }
}

}
