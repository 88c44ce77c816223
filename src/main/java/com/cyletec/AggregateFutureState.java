/*
 * Static state shared by every subclass: one logger and one atomic helper, chosen once when the
 * class loads. Each instance adds a volatile set of seen exceptions and a volatile remaining
 * count.
 */
package com.cyletec;

import java.util.Set;
import java.util.logging.Level;

public abstract class AggregateFutureState extends SelectableBase {
    public static final msf atomicHelper;
    public static final FutureLogger logger;
    public volatile Set seenExceptions;
    public volatile int remaining;

    static {
        msf futureAtomicHelper;
        Throwable th;
        FutureLogger futureLogger = new FutureLogger(AggregateFutureState.class);
        logger = futureLogger;
        try {
            // If building FutureAtomicHelper throws anything, s3f is used instead. The error is
            // logged at SEVERE only after atomicHelper is set, so class loading still succeeds.
            futureAtomicHelper = new FutureAtomicHelper();
            th = null;
        } catch (Throwable th2) {
            th = th2;
            futureAtomicHelper = new s3f();
        }
        atomicHelper = futureAtomicHelper;
        if (th != null) {
            futureLogger.getLogger().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", th);
        }
    }
}
