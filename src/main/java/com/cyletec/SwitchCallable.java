/*
 * Lets one Callable class stand for many tasks on a Monitor: the kind code given at construction
 * picks which EntityHelpers.callCaseN method runs, passing the stored monitor and returning its
 * result unchanged.
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {
    /**
     * Codes 0 through 16 map to callCase0 through callCase16 by the same number, and every other
     * value, including negatives and 17 or more, reaches callCase17; for example kind 5 runs
     * callCase5 and kind 40 runs callCase17.
     */
    public final int kind;
    public final Monitor source;

    public SwitchCallable(Monitor monitor, int kind) {
        this.kind = kind;
        this.source = monitor;
    }

    /**
     * Any exception thrown by the chosen helper propagates to the caller of call, as Callable
     * allows.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Monitor monitor = this.source;
        switch (kind) {
            case 0:
                return EntityHelpers.callCase0(monitor);
            case 1:
                return EntityHelpers.callCase1(monitor);
            case 2:
                return EntityHelpers.callCase2(monitor);
            case 3:
                return EntityHelpers.callCase3(monitor);
            case 4:
                return EntityHelpers.callCase4(monitor);
            case 5:
                return EntityHelpers.callCase5(monitor);
            case 6:
                return EntityHelpers.callCase6(monitor);
            case 7:
                return EntityHelpers.callCase7(monitor);
            case 8:
                return EntityHelpers.callCase8(monitor);
            case 9:
                return EntityHelpers.callCase9(monitor);
            case 10:
                return EntityHelpers.callCase10(monitor);
            case 11:
                return EntityHelpers.callCase11(monitor);
            case 12:
                return EntityHelpers.callCase12(monitor);
            case 13:
                return EntityHelpers.callCase13(monitor);
            case 14:
                return EntityHelpers.callCase14(monitor);
            case 15:
                return EntityHelpers.callCase15(monitor);
            case 16:
                return EntityHelpers.callCase16(monitor);
            default:
                return EntityHelpers.callCase17(monitor);
        }
    }
}
