/*
 * Adapts an IntConsumer so that each accepted int is added to a shared list through one of two
 * helpers, chosen by a mode fixed at construction.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public final class IntListConsumer implements IntConsumer {
    public final int mode;
    public final ArrayList list;

    public IntListConsumer(ArrayList arrayList, int i) {
        this.mode = i;
        this.list = arrayList;
    }

    @Override
    public final void accept(int i) {
        // Mode 0 calls ActivityRecognitionProvider.addActivityTransitions. Any other mode value
        // falls through to Dispatcher.addTransitions.
        switch (this.mode) {
            case 0:
                com.cyletec.support.play_service_v20.ActivityRecognitionProvider.addActivityTransitions(this.list, i);
                return;
            default:
                Dispatcher.addTransitions(this.list, i);
                return;
        }
    }
}
