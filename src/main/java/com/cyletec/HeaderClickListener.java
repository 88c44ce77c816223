/*
 * Serves three header actions from one listener class, chosen by mode at construction. Mode 0
 * expands the header view, 1 calls begin on its listener, and any other value calls finish.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.main.plan.international.timetable.LimitedDepDestHeaderView;

public final class HeaderClickListener implements View.OnClickListener {
    public final int mode;
    public final LimitedDepDestHeaderView headerView;

    public HeaderClickListener(LimitedDepDestHeaderView limitedDepDestHeaderView, int i) {
        mode = i;
        headerView = limitedDepDestHeaderView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = LimitedDepDestHeaderView.DEFAULT_VALUE;
                headerView.expand();
                return;
            case 1:
                // The listener is read at click time, so one set after construction is used. With
                // no listener set, the click does nothing.
                HeaderActionListener listener = headerView.listener;
                if (listener != null) {
                    listener.begin();
                    return;
                }
                return;
            // Covers every mode other than 0 and 1, for example 2 or -1.
            default:
                HeaderActionListener listener2 = headerView.listener;
                if (listener2 != null) {
                    listener2.finish();
                    return;
                }
                return;
        }
    }
}
