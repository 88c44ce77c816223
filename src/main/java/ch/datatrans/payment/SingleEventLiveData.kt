/*
 * A LiveData that delivers each set value at most once: setValue marks the value as pending, and
 * the wrapped observer clears the flag when it consumes it.
 */
package ch.datatrans.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, LiveDataObserverWrapper { dispatchPending(observer, it as T) })
    }

    override fun setValue(value: T) {
        pending.set(true)

        super.setValue(value)
    }

    /**
     * Consume one event at a time
     */
    private fun dispatchPending(observer: Observer<in T>, value: T) {
        // The flag is shared, so with several observers only the first one to receive a value
        // handles it. A value replayed to a new observer after it was consumed is dropped.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
