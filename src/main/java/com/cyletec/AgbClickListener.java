/*
 * Handles clicks on the terms screen, choosing the action by the kind number given at
 * construction. Kind 0 clears the activity's pending-acceptance flag, reloads its web view and
 * shows the loading state. Any other kind finishes the activity with result code -1 (RESULT_OK)
 * and an "accepted" extra set to true.
 */
package com.cyletec;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import ch.sbb.spc.SwissPassMobileAGBActivity;

public final class AgbClickListener implements View.OnClickListener {
    public final int kind;
    public final SwissPassMobileAGBActivity activity;

    public AgbClickListener(SwissPassMobileAGBActivity swissPassMobileAGBActivity, int i) {
        this.kind = i;
        this.activity = swissPassMobileAGBActivity;
    }

    @Override
    public final void onClick(View view) {
        int acceptance = this.kind;
        SwissPassMobileAGBActivity accessible2 = this.activity;
        switch (acceptance) {
            case 0:
                accessible2.pendingAcceptance = false;
                WebView target = accessible2.webView;
                // Fails with NullPointerException here if the activity has no web view, before any
                // reload is attempted.
                target.getClass();
                target.reload();
                accessible2.showLoadingState();
                return;
            default:
                int value = SwissPassMobileAGBActivity.INITIAL_VALUE;
                Intent acceptIntent = new Intent();
                acceptIntent.putExtra("accepted", true);
                accessible2.setResult(-1, acceptIntent);
                accessible2.finish();
                return;
        }
    }
}
