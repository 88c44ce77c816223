/*
 * Runnable2 that calls one of three static ActionHolder methods on a fixed target, chosen by the
 * kind value given at construction.
 */
package com.cyletec;

public final class ActionRunnable implements Runnable2 {
    public final int kind;
    public final ActionHolder target;

    public ActionRunnable(ActionHolder owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override // com.cyletec.Runnable2
    public final void run() {
        int kind = this.kind;
        ActionHolder target = this.target;
        // Kind 0 picks runFirst and kind 1 picks runSecond; any other value, negatives included,
        // goes to runThird.
        switch (kind) {
            case 0:
                ActionHolder.runFirst(target);
                return;
            case 1:
                ActionHolder.runSecond(target);
                return;
            default:
                ActionHolder.runThird(target);
                return;
        }
    }
}
