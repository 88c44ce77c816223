package com.cyletec

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Written from its caller (the barcode renewal loop): waits for [readiness] to turn true, then
 * stops observing and resumes [continuation] once.
 */
class AvailabilityObserver(
    private val continuation: Continuation<Unit>,
    private val readiness: LiveData<Boolean>,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            readiness.removeObserver(this)
            continuation.resume(Unit)
        }
    }
}
