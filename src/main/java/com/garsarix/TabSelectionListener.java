/*
 * Switches WalletActivity between three panels by tab position: tab 0 shows mainPanel, tab 1 shows
 * placeholderPanel and tab 2 shows contentGrid. Each choice hides the other two panels with GONE,
 * so they take up no layout space, and any other position changes nothing.
 */
package com.garsarix;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final WalletActivity activity;

    TabSelectionListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Unselecting or reselecting a tab only reads its position and changes no view.
        tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tab.getPosition();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int selectedIndex = tab.getPosition();
        // Each branch sets all three panels, so exactly one of them is visible after a valid tab
        // is selected.
        if (selectedIndex == 0) {
            this.activity.mainPanel.setVisibility(View.VISIBLE);
            this.activity.placeholderPanel.setVisibility(View.GONE);
            this.activity.contentGrid.setVisibility(View.GONE);
        }
        if (selectedIndex == 1) {
            this.activity.placeholderPanel.setVisibility(View.VISIBLE);
            this.activity.mainPanel.setVisibility(View.GONE);
            this.activity.contentGrid.setVisibility(View.GONE);
        }
        if (selectedIndex == 2) {
            this.activity.contentGrid.setVisibility(View.VISIBLE);
            this.activity.mainPanel.setVisibility(View.GONE);
            this.activity.placeholderPanel.setVisibility(View.GONE);
        }
    }
}
