/*
 * Shows exactly one of the three match lists, based on which tab is selected. Position 0 shows
 * listOne, position 1 shows listTwo and position 2 shows listThree. The other two lists become
 * GONE, which takes them out of the layout. Any other position leaves visibility as it was.
 * Unselect and reselect only read the tab position.
 */
package com.garsarix;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

class MatchesTabListener implements TabLayout.OnTabSelectedListener {
    final MatchesActivity matchesActivity;

    MatchesTabListener(MatchesActivity matchesActivity) {
        this.matchesActivity = matchesActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        // The three checks are independent ifs. Only one can match, because the position has a
        // single value.
        if (tabPosition == 0) {
            matchesActivity.listOne.setVisibility(View.VISIBLE);
            matchesActivity.listTwo.setVisibility(View.GONE);
            matchesActivity.listThree.setVisibility(View.GONE);
        }
        if (tabPosition == 1) {
            matchesActivity.listOne.setVisibility(View.GONE);
            matchesActivity.listTwo.setVisibility(View.VISIBLE);
            matchesActivity.listThree.setVisibility(View.GONE);
        }
        if (tabPosition == 2) {
            matchesActivity.listOne.setVisibility(View.GONE);
            matchesActivity.listTwo.setVisibility(View.GONE);
            matchesActivity.listThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
    }
}
