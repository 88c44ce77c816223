package com.cyletec;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Written from its callers (DataStoreHolder, PaymentDialogs, PurchaseProcess2, FeatureSettings'
 * lookup): create() gives the fresh parent job of a scope. DataStoreHolder combines it with the IO
 * dispatcher for its data store scope, as the data store's own default scope combines IO with a
 * supervisor job, so one failing child does not cancel the others.
 */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob(null);
    }
}
