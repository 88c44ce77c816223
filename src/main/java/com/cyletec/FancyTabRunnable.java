/*
 * Runnable that, when run, calls onOpen with the stored tab on the adapter, provided the adapter
 * implements FancyTabListener. An adapter that does not implement it is ignored. The result is the
 * same for every mode value.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

public final class FancyTabRunnable implements Runnable {
    public final int mode;
    public final RecyclerView.Adapter rv;
    public final int tab;

    public FancyTabRunnable(RecyclerView.Adapter rv, int tab, int mode) {
        this.mode = mode;
        this.rv = rv;
        this.tab = tab;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RecyclerView.Adapter rv = this.rv;
                FancyTabListener listener = rv instanceof FancyTabListener ? (FancyTabListener) rv : null;
                int tab = this.tab;
                if (listener != null) {
                    listener.onOpen(tab);
                }
                return;
            default:
                rv = this.rv;
                listener = rv instanceof FancyTabListener ? (FancyTabListener) rv : null;
                tab = this.tab;
                if (listener != null) {
                    listener.onOpen(tab);
                }
                return;
        }
    }
}
