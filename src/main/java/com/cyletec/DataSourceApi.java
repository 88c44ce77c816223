/*
 * Declares a data source whose fetchRecords, fetchAll and fetchRecordsByQuery follow Kotlin's
 * suspend convention: a Continuation parameter and an Object result.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DataSourceApi {

    SuspendingConsumer getScheduler();

    Object fetchRecords(Function2 record, Continuation cont);

    Object fetchAll(Continuation cont);

    Object fetchRecordsByQuery(Function1 query, Continuation cont);

    Object fetchDetails(LocationRequestCoroutine request);
}
