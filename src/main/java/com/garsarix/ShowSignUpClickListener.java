/*
 * Click handler that shows buttonCard and hides formCard; unlike the other panel listeners, it
 * touches buttonCard rather than bottomCard.
 */
package com.garsarix;

class ShowSignUpClickListener implements android.view.View.OnClickListener {
    final LoginActivity activity;
    ShowSignUpClickListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onClick(android.view.View v) {
        activity.buttonCard.setVisibility(android.view.View.VISIBLE);
        activity.formCard.setVisibility(android.view.View.GONE);
    }
}
