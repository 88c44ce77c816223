package com.cyletec;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Stand-in written from its implementer (DispatchAdapter2's execute()) and its use (TaskRunnable3
 * hands that implementer to the scheduler's SynchronizationGuard.runCriticalSection): the served
 * transport-runtime critical section under the name the implementer gives it.
 */
public interface GuardedSection extends SynchronizationGuard.CriticalSection<Object> {
}
