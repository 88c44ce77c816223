/*
 * Runnable that, when run, removes its view from one of two tile collections on a
 * TouchfahrplanGridLayout and does nothing else.
 */
package com.cyletec;

import android.view.View;

import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout;

public final class RemoveViewTask implements Runnable {
    public final int action;
    public final TouchfahrplanGridLayout layout;
    public final View view;

    public RemoveViewTask(TouchfahrplanGridLayout touchfahrplanGridLayout, View view, int i) {
        this.action = i;
        this.layout = touchfahrplanGridLayout;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        View view = this.view;
        TouchfahrplanGridLayout touchfahrplanGridLayout = this.layout;
        // Action 0 removes from dimmedTiles, and any other value removes from restoredTiles.
        switch (i) {
            case 0:
                touchfahrplanGridLayout.dimmedTiles.remove(view);
                return;
            default:
                touchfahrplanGridLayout.restoredTiles.remove(view);
                return;
        }
    }
}
