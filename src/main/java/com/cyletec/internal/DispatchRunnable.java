/*
 * Defers one of five calls into NudgeDetailFragment.NudgeWebViewClient as a Runnable2, where the
 * action code picks the static method and target is its single argument. Codes 0 to 3 take target
 * as the client itself, and any other code passes target to logMessage as a String.
 */
package com.cyletec.internal;

import com.cyletec.Runnable2;

public final class DispatchRunnable implements Runnable2 {
    public final int action;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        // A target whose type does not match the cast for its action code throws
        // ClassCastException when run() executes, not when the runnable is constructed.
        switch (i) {
            case 0:
                NudgeDetailFragment.NudgeWebViewClient.checkExpiry((NudgeDetailFragment.NudgeWebViewClient) obj);
                return;
            case 1:
                NudgeDetailFragment.NudgeWebViewClient.hideLoadingOfClient((NudgeDetailFragment.NudgeWebViewClient) obj);
                return;
            case 2:
                NudgeDetailFragment.NudgeWebViewClient.hideLoadingIndicatorFor((NudgeDetailFragment.NudgeWebViewClient) obj);
                return;
            case 3:
                NudgeDetailFragment.NudgeWebViewClient.hideLoadingClient((NudgeDetailFragment.NudgeWebViewClient) obj);
                return;
            default:
                NudgeDetailFragment.NudgeWebViewClient.logMessage((String) obj);
                return;
        }
    }
}
