/*
 * Subclass of a51 that adds a volatile int flag, _resumed$volatile, changed atomically through the
 * static field updater.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeState extends a51 {
    public static final AtomicIntegerFieldUpdater _resumed$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(ResumeState.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ResumeState(boolean z, Throwable th) {
        super(z, th);
    }
}
