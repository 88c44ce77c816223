/*
 * Watches a bottom sheet's slide and reacts once, the first time the offset drops below 1.0. It
 * sets the shared flag, announces the fragment's view for accessibility, and reverses the
 * transition drawable, with transitionId passed as the duration in milliseconds. State changes are
 * ignored.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

public final class TransitionSlideListener extends SlideCallback {
    public final BooleanHolder state;
    public final BaseBottomSheetDialogFragment fragment;
    public final TransitionDrawable transition;
    public final int transitionId;

    public TransitionSlideListener(BooleanHolder booleanHolder, BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, TransitionDrawable transitionDrawable, int i) {
        this.state = booleanHolder;
        this.fragment = baseBottomSheetDialogFragment;
        this.transition = transitionDrawable;
        this.transitionId = i;
    }

    @Override
    public final void onSlide(View view, float f) {
        // For example, an offset of 1.0 does nothing, while the first offset of 0.8 triggers the
        // work; later offsets are skipped because the flag is now true.
        if (this.state.value || !(f < 1.0f)) {
            return;
        }
        this.state.value = true;
        BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.fragment;
        // requireContext and requireView throw when the fragment is not attached or has no view
        // yet.
        Context requireContext = baseBottomSheetDialogFragment.requireContext();
        requireContext.getClass();
        View requireView = baseBottomSheetDialogFragment.requireView();
        requireView.getClass();
        AccessibilityUtils.announce(requireContext, requireView);
        this.transition.reverseTransition(this.transitionId);
    }

    /**
     * Left empty on purpose: only the slide offset matters here.
     */
    @Override
    public final void onStateChanged(View view, int i) {
    }
}
