/*
 * Click handler that shows the login form card and sets the button card to GONE, which removes it
 * from the layout.
 */
package com.garsarix;

import android.view.View;

class LoginToggleListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginToggleListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.formCard.setVisibility(View.VISIBLE);
        loginActivity.buttonCard.setVisibility(View.GONE);
    }
}
