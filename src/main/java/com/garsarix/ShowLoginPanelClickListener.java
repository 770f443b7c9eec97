/*
 * The reverse of HideLoginPanelClickListener: it hides bottomCard and shows formCard. It also
 * clears resetEmailInput, so earlier text is not reused.
 */
package com.garsarix;

class ShowLoginPanelClickListener implements android.view.View.OnClickListener {
    final LoginActivity activity;
    ShowLoginPanelClickListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onClick(android.view.View v) {
        activity.bottomCard.setVisibility(android.view.View.GONE);
        activity.formCard.setVisibility(android.view.View.VISIBLE);
        activity.resetEmailInput.setText("");
    }
}
