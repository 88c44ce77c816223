/*
 * Wraps a View.OnClickListener and passes every click straight to it; kind only picks a switch
 * branch, and both branches read SbbSwitch.defaultValue into a local before forwarding the same
 * view.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;

    /**
     * A null listener is accepted here and only fails, with NullPointerException, on the first
     * click.
     */
    public ClickListenerWrapper(View.OnClickListener onClickListener, int i) {
        this.kind = i;
        this.listener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultValue = SbbSwitch.defaultValue;
                this.listener.onClick(view);
                return;
            }
            default: {
                int defaultValue = SbbSwitch.defaultValue;
                this.listener.onClick(view);
                return;
            }
        }
    }
}
