/*
 * Database connection that runs a suspending block inside a transaction of the given mode and
 * offers a suspending inTransaction query.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public interface TransactionDataFetcher extends DatabaseConnection {
    Object withTransaction(TransactionMode transactionMode, Function2 block, Continuation continuation);

    Object inTransaction(Continuation continuation);
}
