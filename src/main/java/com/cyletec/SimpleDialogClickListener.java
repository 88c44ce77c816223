/*
 * Handles a dialog button click in one of two ways. In async mode it puts the button into a
 * loading state and publishes a result bundle to the parent fragment manager under the fragment's
 * requestCode key, leaving the dialog open. Otherwise it stores a bundle holding only the click's
 * request code on the fragment and dismisses the dialog.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

public final class SimpleDialogClickListener implements View.OnClickListener {
    /**
     * When true, the result goes out at once and the dialog stays on screen.
     */
    public final boolean async;
    public final SimpleDialogBinding tracker;
    public final SimpleDialogFragment fragment;
    public final int requestCode;

    public SimpleDialogClickListener(boolean async, SimpleDialogBinding tracker, SimpleDialogFragment simpleDialogFragment, int requestCode) {
        this.async = async;
        this.tracker = tracker;
        this.fragment = simpleDialogFragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        String str = SimpleDialogFragment.TAG;
        if (this.async) {
            TransitionHelper2.setButtonLoading(this.tracker.button, true, 0, false, 6);
            Bundle bundle = new Bundle();
            int requestCode = this.requestCode;
            bundle.putInt("KEY_SIMPLE_DIALOG_RESULT", requestCode);
            // The async flag sits next to the request code under its own key.
            bundle.putBoolean("KEY_SIMPLE_DIALOG_ASYNC", true);
            this.fragment.resultBundle = bundle;
            // An extra bundle from the fragment arguments is forwarded with the result;
            // requireArguments throws if the fragment has no arguments.
            Bundle extraBundle = this.fragment.requireArguments().getBundle("ARG_EXTRA_RESULT_BUNDLE");
            if (extraBundle != null) {
                this.fragment.resultBundle.putBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", extraBundle);
            }
            String requestKey = this.fragment.requestCode;
            Bundle result = this.fragment.resultBundle;
            this.fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
            return;
        }
        Bundle resultBundle = ParcelListReader.newIntBundle(this.requestCode, "KEY_SIMPLE_DIALOG_RESULT");
        this.fragment.resultBundle = resultBundle;
        // dismissAllowingStateLoss dismisses even after the host saved its state, at the cost of
        // that dismissal not being restored.
        this.fragment.dismissAllowingStateLoss();
    }
}
