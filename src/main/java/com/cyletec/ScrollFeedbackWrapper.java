/*
 * Forwards scroll-limit and scroll-progress events, with every argument unchanged, to a platform
 * ScrollFeedbackProvider created for the given NestedScrollView.
 */
package com.cyletec;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider feedbackProvider;

    /**
     * Each wrapper creates one provider, bound to this view for its lifetime.
     */
    public ScrollFeedbackWrapper(NestedScrollView scrollView) {
        this.feedbackProvider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
