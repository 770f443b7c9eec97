package com.garsarix;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final WalletActivity activity;

    TabSelectionListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tab.getPosition();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int selectedIndex = tab.getPosition();
        if (selectedIndex == 0) {
            this.activity.mainPanel.setVisibility(0);
            this.activity.placeholderPanel.setVisibility(8);
            this.activity.contentGrid.setVisibility(8);
        }
        if (selectedIndex == 1) {
            this.activity.placeholderPanel.setVisibility(0);
            this.activity.mainPanel.setVisibility(8);
            this.activity.contentGrid.setVisibility(8);
        }
        if (selectedIndex == 2) {
            this.activity.contentGrid.setVisibility(0);
            this.activity.mainPanel.setVisibility(8);
            this.activity.placeholderPanel.setVisibility(8);
        }
    }
}
