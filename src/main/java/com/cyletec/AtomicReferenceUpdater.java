/*
 * Implements the FlowHelpers field operations for futures with plain synchronized blocks. Each
 * compare-and-set locks the future, compares the field with the expected value by reference and
 * writes only on a match. The get-and-set pair swaps in the sentinel or empty marker and returns
 * the previous head. putThread and putNext are bare writes to a waiter node and take no lock.
 */
package com.cyletec;

public final class AtomicReferenceUpdater extends FlowHelpers {
    @Override
    public final boolean casWaiters(FutureBase future, ThreadWaiter expect, ThreadWaiter update) {
        boolean swapped;
        synchronized (future) {
            swapped = false;
            if (future.waiters == expect) {
                future.waiters = update;
                swapped = true;
            }
        }
        return swapped;
    }

    @Override
    public final void putThread(ThreadWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final void putNext(ThreadWaiter waiter, ThreadWaiter next) {
        waiter.next = next;
    }

    @Override
    public final boolean casListeners(FutureState future, ExecutionNode expect, ExecutionNode update) {
        boolean swapped;
        synchronized (future) {
            swapped = false;
            if (future.listeners == expect) {
                future.listeners = update;
                swapped = true;
            }
        }
        return swapped;
    }

    @Override
    public final ThreadWaiter gasWaiters(FutureState future) {
        ThreadWaiter previous;
        ThreadWaiter sentinel = ThreadWaiter.SENTINEL;
        synchronized (future) {
            previous = future.waiters;
            // If the list already holds the sentinel, it stays in place and the sentinel itself is
            // returned, which lets a caller tell that the list was already taken.
            if (previous != sentinel) {
                future.waiters = sentinel;
            }
        }
        return previous;
    }

    @Override
    public final ExecutionNode gasListeners(FutureState future) {
        ExecutionNode previous;
        ExecutionNode empty = ExecutionNode.EMPTY;
        synchronized (future) {
            previous = future.listeners;
            if (previous != empty) {
                future.listeners = empty;
            }
        }
        return previous;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            // This compares identity, not equals: an equal value held in a different object fails
            // the swap.
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }
}
