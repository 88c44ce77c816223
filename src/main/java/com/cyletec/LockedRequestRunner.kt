/*
 * Runs a request while holding a lock: it calls holder, passes the result to cache on the
 * background dispatcher, and releases the lock in finally, even on failure or cancellation.
 */
package com.cyletec

import kotlinx.coroutines.withContext

class LockedRequestRunner(
    val mediaSource: MediaSource,
    val cache: Cache2,
    val requestLock: RequestLock,
    val holder: EmptyHolder8,
) : RequestRunner {

    override suspend fun execute(): RequestResult {
        requestLock.lock()
        try {
            return withContext(AppDispatchers.background) { cache(holder()) }
        } finally {
            requestLock.unlock()
        }
    }
}
