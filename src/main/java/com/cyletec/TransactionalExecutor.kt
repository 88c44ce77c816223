/*
 * Wraps the collector in a TrackingSink together with the tracker, then has the store collect into
 * that sink.
 */
package com.cyletec

class TransactionalExecutor(
    val database: SharedStore,
    val tracker: EventTracker,
) : SuspendExecutor {
    override suspend fun execute(collector: ResultSink) {
        val sink = TrackingSink(collector, tracker)
        database.collect(sink)
    }
}
