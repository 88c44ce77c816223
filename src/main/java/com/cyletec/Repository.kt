/*
 * Keeps one ad-quality session record in a message builder, stamps it with start, ready, record,
 * pending, request and end times, and sends snapshots to a data source and a reporter.
 * startSession must run first, because it creates the builder that the other public methods read,
 * and a lateinit field throws if it is read before it is set. dataMutex guards the builder and the
 * started flag, collectMutex guards the collecting flag, and sessionMutex serialises every
 * dataSource call. reportSnapshot or reportFinalSnapshot ends a session: it uploads the record,
 * passes it to the reporter and, if accepted, submits the session id. flushEntries reads stored
 * entries, flags stale ones and reports each one.
 */
package com.cyletec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

import java.util.Collections
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.flow.firstOrNull

internal class Repository(
    private val dataSource: DataRepository,
    eventEmitter: EventEmitter,
    private val reporter: AdEventSink,
    errorFactory: ErrorFactory,
) {
    private lateinit var adQualityDataBuilder: AdQualityData.Builder
    /**
     * True between a beginCollecting call and the next finishCollecting call, so repeated calls to
     * either method are ignored.
     */
    private var collecting = false
    private val collectMutex = Mutex()
    private val dataMutex = Mutex()
    private val lock = SampleLock()
    private val scope = CoroutineScope((eventEmitter.executor as ExecutorService).asCoroutineDispatcher())
    /**
     * Set by startSession and cleared by the first report call, so at most one report runs for
     * each session.
     */
    private var started = false
    private val sessionMutex = Mutex()

    /**
     * Reads one stored response, reports every entry in it, then asks the data source for data
     * again.
     */
    private suspend fun flushEntries() {
        val dataResponse: DataResponse?
        this.sessionMutex.lock()
        try {
            // Only the first emission is read, and the lock is released before the entries are
            // processed.
            dataResponse = this.dataSource.getData().firstOrNull() as DataResponse?
        } finally {
            this.sessionMutex.unlock()
        }
        // An empty or missing response stops here and skips the follow-up request.
        if (dataResponse == null || dataResponse.getSize() == 0) {
            return
        }
        for (entry in dataResponse.getValues().entries) {
            val builder = (entry.value as AdQualityData).newBuilder()
            val adQualityValue = entry.value as AdQualityData
            val lastRequest: Long? = adQualityValue.getTimestampList()?.lastOrNull()
            val requestCount = adQualityValue.getRequestCount()
            val responseCount = adQualityValue.getResponseCount()
            val lastTimestamp = adQualityValue.getLastTimestamp()
            // Unanswered requests on an incomplete entry, or a last request too long before the last update
            val unanswered = requestCount > responseCount && !adQualityValue.isComplete()
            // Example: last request at 10000 and last update at 16000 gives 6000, which is above
            // 5000, so the entry is flagged. An empty timestamp list gives 0.
            val sinceLastRequest = lastTimestamp - (lastRequest ?: lastTimestamp)
            if (unanswered || sinceLastRequest > 5000) {
                // Every builder mutation is preceded by copyOnWrite, so messages already built
                // from it are not changed.
                builder.copyOnWrite()
                builder.instance.setFlagged(true)
            }
            this.reporter.accept(builder.build() as AdQualityData)
        }
        requestData()
    }

    private suspend fun requestData() {
        this.sessionMutex.lock()
        try {
            this.dataSource.send(DataRequest(2, null, 3))
        } finally {
            this.sessionMutex.unlock()
        }
    }

    /**
     * Example: start 1000, now 9000 and total 3000 gives an elapsed value of 5000.
     */
    private suspend fun recordElapsed(now: Long) {
        this.dataMutex.lock()
        try {
            val builder = this.adQualityDataBuilder
            val elapsed = (now - builder.instance.getStartTime()) - builder.instance.getTotalElapsed()
            builder.copyOnWrite()
            builder.instance.setElapsed(elapsed)
        } finally {
            this.dataMutex.unlock()
        }
    }

    /**
     * The snapshot is built under dataMutex and sent under sessionMutex, so the two locks are
     * never held together.
     */
    private suspend fun uploadData() {
        val snapshot: AdQualityData
        this.dataMutex.lock()
        try {
            snapshot = this.adQualityDataBuilder.build() as AdQualityData
        } finally {
            this.dataMutex.unlock()
        }
        this.sessionMutex.lock()
        try {
            this.dataSource.send(SuspendTask2(snapshot, null, 19))
        } finally {
            this.sessionMutex.unlock()
        }
    }

    private suspend fun submitSession(sessionId: String) {
        this.sessionMutex.lock()
        try {
            this.dataSource.send(SuspendTask2(sessionId, null, 18))
        } finally {
            this.sessionMutex.unlock()
        }
    }

    suspend fun startSession(sessionId: String) {
        val now = System.currentTimeMillis()
        this.dataMutex.lock()
        try {
            // A second call while a session is active keeps the existing builder and ignores the
            // new sessionId.
            if (this.started) return
            this.started = true

            // Starting again after a report replaces the previous builder with a fresh default
            // record.
            val builder = AdQualityData.getDefaultInstance().newBuilder() as AdQualityData.Builder
            this.adQualityDataBuilder = builder
            builder.copyOnWrite()
            builder.instance.setSessionId(sessionId)
            builder.copyOnWrite()
            builder.instance.setStartTime(now)
        } finally {
            this.dataMutex.unlock()
        }
    }

    /**
     * Records the ready time, recomputes elapsed from that time, then uploads the record.
     */
    suspend fun beginCollecting() {
        this.collectMutex.lock()
        try {
            if (this.collecting) return
            this.collecting = true
        } finally {
            this.collectMutex.unlock()
        }
        val now = System.currentTimeMillis()
        this.dataMutex.lock()
        try {
            val builder = this.adQualityDataBuilder
            builder.copyOnWrite()
            builder.instance.setReadyTime(now)
        } finally {
            this.dataMutex.unlock()
        }
        // Runs after the ready-time lock is released, because recordElapsed takes dataMutex itself
        // and Mutex is not reentrant.
        this.recordElapsed(now)
        this.uploadData()
    }

    /**
     * Closes a collecting window, updating pending, short-count and total-elapsed figures, and
     * stamps the last update time.
     */
    suspend fun finishCollecting() {
        this.collectMutex.lock()
        try {
            if (!this.collecting) return
            this.collecting = false
        } finally {
            this.collectMutex.unlock()
        }
        val now = System.currentTimeMillis()
        this.dataMutex.lock()
        try {
            val builder = this.adQualityDataBuilder
            // Pending timestamps are cleared whenever any exist. Example: last pending at 7000 and
            // now at 10000 gives 3000, which is below 5000, so shortCount rises by one.
            if (builder.instance.getPendingCount() > 0) {
                val lastPending: Long = Collections.unmodifiableList(builder.instance.getPendingTimestamps()).last()
                val sincePending = now - lastPending
                builder.copyOnWrite()
                builder.instance.clearPendingTimestamps()
                if (sincePending < 5000) {
                    val shortCount: Int = builder.instance.getShortCount() + 1
                    builder.copyOnWrite()
                    builder.instance.setShortCount(shortCount)
                }
            }
            // Example: last request at 8000 and now at 10000 adds 2000 to the total elapsed time.
            if (builder.instance.getRequestCount() > 0) {
                val lastRequest: Long = Collections.unmodifiableList(builder.instance.getTimestampList()).last()
                val sinceRequest = now - lastRequest
                val totalElapsed: Long = builder.instance.getTotalElapsed() + sinceRequest
                builder.copyOnWrite()
                builder.instance.setTotalElapsed(totalElapsed)
            }
            builder.copyOnWrite()
            builder.instance.setLastTimestamp(now)
        } finally {
            this.dataMutex.unlock()
        }
    }

    /**
     * Sets the elapsed time and the last update time without marking the record done, then uploads
     * it and reports it.
     */
    suspend fun reportSnapshot() {
        this.dataMutex.lock()
        try {
            // The flag is checked and cleared in its own lock, so a concurrent second caller
            // returns early before the snapshot is built.
            if (!this.started) return
            this.started = false
        } finally {
            this.dataMutex.unlock()
        }
        val now = System.currentTimeMillis()
        val snapshot: AdQualityData
        this.dataMutex.lock()
        try {
            val builder = this.adQualityDataBuilder
            val startTime: Long = builder.instance.getStartTime()
            val totalElapsed: Long = builder.instance.getTotalElapsed()
            builder.copyOnWrite()
            builder.instance.setElapsed((now - startTime) - totalElapsed)
            builder.copyOnWrite()
            builder.instance.setLastUpdate(now)
            snapshot = builder.build() as AdQualityData
        } finally {
            this.dataMutex.unlock()
        }

        uploadData()
        // The session id is submitted only when the reporter returns true.
        if (this.reporter.accept(snapshot)) {
            submitSession(snapshot.getSessionId())
        }
    }

    /**
     * Works like reportSnapshot, but sets the end time and marks the record done before building
     * the snapshot.
     */
    suspend fun reportFinalSnapshot() {
        this.dataMutex.lock()
        try {
            if (!this.started) return
            this.started = false
        } finally {
            this.dataMutex.unlock()
        }
        val now = System.currentTimeMillis()
        val snapshot: AdQualityData
        this.dataMutex.lock()
        try {
            val builder = this.adQualityDataBuilder
            val startTime: Long = builder.instance.getStartTime()
            val totalElapsed: Long = builder.instance.getTotalElapsed()
            builder.copyOnWrite()
            builder.instance.setElapsed((now - startTime) - totalElapsed)
            builder.copyOnWrite()
            builder.instance.setEndTime(now)

            builder.copyOnWrite()
            builder.instance.markDone()

            snapshot = builder.build() as AdQualityData
        } finally {
            this.dataMutex.unlock()
        }
        uploadData()
        if (this.reporter.accept(snapshot)) {
            submitSession(snapshot.getSessionId())
        }
    }

    /**
     * Overwrites the record time with the current time, so only the latest call is kept.
     */
    suspend fun recordTimestamp() {
        val now = System.currentTimeMillis()
        this.dataMutex.lock()
        try {
            val builder = this.adQualityDataBuilder
            builder.copyOnWrite()
            builder.instance.setRecordTime(now)
        } finally {
            this.dataMutex.unlock()
        }
    }
}
