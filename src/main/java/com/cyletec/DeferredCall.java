package com.cyletec;

/**
 * A Runnable that replays a two-flag call later. Kind 0 targets a FlagReceiver, and any other kind
 * targets a FormatReaderHolder's reader.
 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public DeferredCall(Object o, boolean z, boolean z2, int i) {

        this.kind = i;
        this.target = o;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final void run() {
        // The target is cast according to kind, so a mismatched target throws ClassCastException
        // only when run.
        switch (kind) {
            case 0:
                ((FlagReceiver) target).applyFlags(firstFlag, secondFlag);
                break;
            default:
                ((FormatReader) ((FormatReaderHolder) target).reader).setFlags(firstFlag, secondFlag);
                break;
        }
    }
}
