/*
 * Tracks whether the app process is in the foreground and fans lifecycle events out to registered
 * listeners. Process-level resume and pause callbacks become ACTIVATED and PASSIVATED events
 * stamped with server time, and callers can also publish states or events directly. Every
 * delivered event is cached as the last event and replayed to each listener when it is first
 * registered. The cache is dropped when the last listener unregisters or when a visitor reports it
 * should stop running.
 */
package com.zalririx.sdk.internal.services.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalririx.sdk.internal.EventType
import com.zalririx.sdk.internal.LifeCycleListener
import com.zalririx.sdk.internal.LifeCycleMonitor
import com.zalririx.sdk.internal.LifeCycleVisitor
import com.zalririx.sdk.internal.ServerClock
import com.zalririx.sdk.internal.domains.events.LifeCycleEvent
import com.zalririx.sdk.internal.domains.events.LifeCycleEvent.LifeCycleState
import java.util.Collections
import java.util.HashSet

internal class LifeCycleMonitorImpl
internal constructor(private val serverClock: ServerClock) : LifeCycleMonitor, LifecycleObserver {

    // Replayed to new listeners; null means nothing has been delivered since the last reset.
    private var lastEvent: LifeCycleEvent? = null

    // The synchronized set guards single calls; register and unregister also lock it explicitly so
    // their check-then-act steps stay atomic.
    private val listeners: MutableSet<LifeCycleListener> =
        Collections.synchronizedSet(HashSet())

    override val type: EventType = EventType.LIFECYCLE

    override var isInForeground: Boolean = false
        private set

    // Once the visitor stops running, the cached event is cleared so later registrants get no
    // stale replay.
    override fun accept(visitor: LifeCycleVisitor) {
        visitor.visit(this)
        if (!visitor.keepRunning()) {
            lastEvent = null
        }
    }

    override fun unregister(listener: LifeCycleListener) {
        val lifeCycleEventListener: Int = listener.hashCode()
        val stringBuilder: StringBuilder = StringBuilder().append("unregister() lifeCycleEventListener=").append(lifeCycleEventListener).append(" containing ").append(listeners.size).append(" elements")
        synchronized(listeners) {

            // Only remove when something was really there
            if (listeners.isEmpty() || !listeners.contains(listener)) {
                return
            }
            listeners.remove(listener)
            // With no listeners left, a later first registrant starts without a replayed event.
            if (listeners.isEmpty()) {
                lastEvent = null
            }
        }
    }

    override fun register(listener: LifeCycleListener) {
        synchronized(listeners) {
            val lifeCycleEventListener: Int = listener.hashCode()
            val lastLifeCycleEvent: LifeCycleEvent? = lastEvent
            val lastLifecycleState:Any? = lastLifeCycleEvent?.lifeCycleState
            val stringBuilder: StringBuilder = StringBuilder().append("register() lifeCycleEventListener= ").append(lifeCycleEventListener).append(" lastLifeCycleEvent=").append(lastLifecycleState)
                    .append("  lifeCycleEventListeners.size()= ")
                    .append(listeners.size)
            val added = listeners.add(listener)
            // add returns false for an already registered listener, so a duplicate register does
            // not replay the event a second time.
            if (added) {
                val event = lastEvent
                if (event != null) {
                    listener.onLifeCycleEvent(event)
                }
            }
        }
    }

    private fun notifyListeners(event: LifeCycleEvent) {

        // Avoid ConcurrentModificationException
        val localListenerList: List<LifeCycleListener> =
            ArrayList<LifeCycleListener>(listeners)
        val stringBuilder: StringBuilder = StringBuilder().append("notifyListeners() will notify ")
            .append(localListenerList.size)
            .append(" listeners")
        // Listeners run on the caller's thread before lastEvent is updated, so a listener
        // registering inside this callback is replayed the previous event and misses this one,
        // because it is not in the snapshot.
        for (lifeCycleEventListener in localListenerList) {
            lifeCycleEventListener.onLifeCycleEvent(event)
        }
        val lastLifecycleState: Any? = event.lifeCycleState
        val stringBuilder2: StringBuilder = StringBuilder().append("notifyListeners() will set lastLifeCycleEvent with event=")
            .append(lastLifecycleState)
        // Cached only after delivery, so it becomes the event replayed by later register calls.
        lastEvent = event
    }

    override fun publishState(state: LifeCycleState) {
        // Stamped with server time rather than the device clock.
        val event = LifeCycleEvent(state, serverClock.now())
        publishEvent(event)
    }

    // Unlike publishState, the event's own timestamp is kept as given.
    override fun publishEvent(event: LifeCycleEvent) {
        notifyListeners(event)
    }

    override fun dispose() {
        listeners.clear()
        // Lifecycle observers must be removed on the main thread; after this, pause and resume no
        // longer produce events.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Set before notifying, so listeners reading isInForeground see the new value.
        isInForeground = false

        val event = LifeCycleEvent(LifeCycleState.PASSIVATED, serverClock.now())
        notifyListeners(event)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Set before notifying, so listeners reading isInForeground during delivery already see
        // true.
        isInForeground = true
        val lastLifecycleState: Any? = lastEvent?.lifeCycleState
        val stringBuilder: StringBuilder = StringBuilder()
            .append("onActivityResumed() lastLifeCycleEvent=")
            .append(lastLifecycleState)
            .append(" isInForeground=")
            .append(this.isInForeground)

        val event = LifeCycleEvent(LifeCycleState.ACTIVATED, serverClock.now())
        notifyListeners(event)
    }

    companion object {
        private val TAG: String? = LifeCycleMonitorImpl::class.java.simpleName
    }

}
