package com.cyletec;

public interface DataSourceApi {

    SuspendingConsumer getScheduler();

    Object fetchRecords(BinaryFunction record, ContinuationImpl2 cont);

    Object fetchAll(ContinuationImpl2 cont);

    Object fetchRecordsByQuery(QueryFunction query, ContinuationImpl2 cont);

    Object fetchDetails(LocationRequestCoroutine request);
}
