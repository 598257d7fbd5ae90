/*
 * Click handler with no visible effect: onClick only reads SelectPdfPasswordActivity.defaultState
 * into a local.
 */
package app.listeners;

import android.view.View;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

public final class PasswordActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultState = SelectPdfPasswordActivity.defaultState;
    }
}
