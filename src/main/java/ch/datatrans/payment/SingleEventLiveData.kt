package ch.datatrans.payment

import com.cyletec.l26
import com.cyletec.no6
import com.cyletec.s85
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each set value at most once, to a single observer.
 */
class SingleEventLiveData<T> : l26<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: s85, observer: no6<in T>) {
        super.observe(owner, LiveDataObserverWrapper { dispatchPending(observer, it) })
    }

    override fun setValue(value: T) {
        pending.set(true)

        super.setValue(value)
    }

    /**
     * Consume one event at a time
     */
    private fun dispatchPending(observer: no6<in T>, value: T) {
        // The flag is cleared atomically, so with several observers only the first to see a value
        // receives it.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
