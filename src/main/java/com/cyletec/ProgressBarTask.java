/*
 * Runnable that does either the delayed hide (mode 0) or the delayed show (any other mode) of a
 * ContentLoadingProgressBar, setting its pending flags and start time directly.
 */
package com.cyletec;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarTask implements Runnable {

    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarTask(ContentLoadingProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ContentLoadingProgressBar contentLoadingProgressBar = progressBar;
                contentLoadingProgressBar.mPostedHide = false;
                contentLoadingProgressBar.mStartTime = -1L;
                // 8 is View.GONE; the start time was reset to -1 just before the bar is hidden.
                contentLoadingProgressBar.setVisibility(8);
                return;
            default:
                ContentLoadingProgressBar showingBar = progressBar;
                showingBar.mPostedShow = false;
                // A dismissal that arrived while the show was pending cancels the show. Otherwise
                // the start time is recorded and the bar becomes visible (0 is View.VISIBLE).
                if (!showingBar.mDismissed) {
                    showingBar.mStartTime = System.currentTimeMillis();
                    showingBar.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
