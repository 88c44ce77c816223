/*
 * Runnable that holds a target and its arguments and, when run, performs one call selected by
 * kind: applying two flags, or evaluating a script with an Rx emitter.
 */
package com.cyletec;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public Object script;

    public Object emitter;

    public DeferredCall(Object o, boolean z, boolean z2, int i) {

        this.kind = i;
        this.target = o;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    /**
     * Used for script calls: both flags are fixed to false, and script and emitter fill the
     * non-final fields that kinds 9 and 10 read.
     */
    public DeferredCall(Object o, Object script, Object emitter, int i) {
        this(o, false, false, i);
        this.script = script;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        // Kinds other than 0, 9 and 10 all fall to the default branch, which needs target to be a
        // FormatReaderHolder whose reader is a FormatReader; any mismatch between kind and target
        // type fails with ClassCastException.
        switch (kind) {
            case 0:
                ((FlagReceiver) target).applyFlags(firstFlag, secondFlag);
                break;
            case 9:
                com.cyletec.internal.NudgeDetailFragment.accessEvaluateScriptForResult((com.cyletec.internal.NudgeDetailFragment) target, (String) script, (io.reactivex.rxjava3.core.MaybeEmitter) emitter);
                break;
            case 10:
                com.cyletec.internal.NudgeDetailFragment.accessEvaluateScript((com.cyletec.internal.NudgeDetailFragment) target, (String) script, (io.reactivex.rxjava3.core.CompletableEmitter) emitter);
                break;
            default:
                ((FormatReader) ((FormatReaderHolder) target).reader).setFlags(firstFlag, secondFlag);
                break;
        }
    }
}
