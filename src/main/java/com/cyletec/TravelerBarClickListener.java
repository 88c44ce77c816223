/*
 * Click listener that runs the TravelerBar's editClickListener, if one is set, whenever the view
 * is clicked.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.TravelerBar;

public final class TravelerBarClickListener implements View.OnClickListener {
    public final int kind;
    public final TravelerBar bar;

    public TravelerBarClickListener(TravelerBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TravelerBar bar = this.bar;
        // Both kinds run the same code, so the kind value does not change behavior.
        switch (kind) {
            case 0:
                {
                    // Reads the field at click time, so a listener that is set or cleared on the
                    // bar after this object is built still takes effect. When the field is null, a
                    // click does nothing.
                    Function0 listener = bar.editClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                    return;
                }
            default:
                {
                    Function0 listener = bar.editClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                    return;
                }
        }
    }
}
