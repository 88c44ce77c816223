/*
 * Runnable that builds an error with AdErrorFactory and delivers it to the owner's delegate sink.
 * Mode 0 uses code 6, and any other mode uses code 4.
 */
package com.cyletec;

public final class ModeRunnable implements Runnable {
    public final int mode;
    public final ComponentSets owner;

    public ModeRunnable(ComponentSets componentSets, int i) {
        this.mode = i;
        this.owner = componentSets;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ComponentSets componentSets = this.owner;
        // The casts assume the delegate is an ActionHolder whose sink is an ActionSink; otherwise
        // run throws ClassCastException.
        switch (i) {
            case 0:
                ((ActionSink) ((ActionHolder) componentSets.delegate).sink).deliver(AdErrorFactory.create(6, null, null));
                return;
            default:
                ((ActionSink) ((ActionHolder) componentSets.delegate).sink).deliver(AdErrorFactory.create(4, null, null));
                return;
        }
    }
}
