/*
 * Task that forwards its stored Integer to a static ValueController handler: kind 0 calls
 * handlePrimary, and any other kind calls handleSecondary, each with the same target and value.
 */
package com.cyletec;

public final class DelegatingRunnable3 implements Runnable2 {
    public final int kind;
    public final ValueController target;
    public final Integer value;

    public DelegatingRunnable3(ValueController valueController, Integer num, int i) {
        this.kind = i;
        this.target = valueController;
        this.value = num;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ValueController.handlePrimary(this.target, this.value);
                return;
            default:
                ValueController.handleSecondary(this.target, this.value);
                return;
        }
    }
}
