/*
 * Click handler that swaps the login panels, showing bottomCard and hiding formCard.
 */
package com.garsarix;

class HideLoginPanelClickListener implements android.view.View.OnClickListener {
    final LoginActivity activity;
    HideLoginPanelClickListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onClick(android.view.View v) {
        activity.bottomCard.setVisibility(android.view.View.VISIBLE);
        // GONE also frees formCard's layout space.
        activity.formCard.setVisibility(android.view.View.GONE);
    }
}
