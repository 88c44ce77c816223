/*
 * A data source whose record fetches run a caller's block under one shared mutex, either trying it
 * without waiting or suspending until it is free. fetchDetails increments an AtomicInteger held in
 * a Wrapper3, and fetchAll reads it. getScheduler returns the same StateStore on every call.
 */
package com.cyletec
import kotlinx.coroutines.sync.Mutex

import java.util.concurrent.atomic.AtomicInteger

class SequenceGenerator(s: String) : DataSourceApi {
    private val mutex = Mutex()
    private val counter = Wrapper3(4)
    private val store = StateStore(DataRequest(2, null, 2), 7)

    override suspend fun fetchRecords(qs: suspend (Boolean) -> Any?): Any? {
        // The mutex is tried without waiting; qs is told whether it was acquired, and it is released
        // afterwards only in that case.
        val isLocked = mutex.tryLock()
        try {
            return qs(isLocked)
        } finally {
            if (isLocked) {
                mutex.unlock(null)
            }
        }
    }

    override suspend fun fetchRecordsByQuery(k: suspend () -> Any?): Any? {
        // Unlike fetchRecords, this waits for the lock, so k never overlaps another block that
        // holds this instance's mutex.
        mutex.lock()
        try {
            return k()
        } finally {
            mutex.unlock(null)
        }
    }

    override fun fetchDetails(gs: LocationRequestCoroutine): Any? {
        return (counter.value as AtomicInteger).incrementAndGet()
    }

    override fun getScheduler(): StoreSource {
        return store
    }

    override suspend fun fetchAll(): Any? {
        return (counter.value as AtomicInteger).get()
    }
}
