package com.cyletec;

public interface TransactionDataFetcher extends DatabaseConnection {
    Object withTransaction(TransactionMode transactionMode, BinaryFunction block, AbstractSuspendFunction continuation);

    Object inTransaction(AbstractSuspendFunction continuation);
}
