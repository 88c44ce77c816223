/*
 * Implements compare-and-set on a ResponseListener's waiters, value and listeners fields by
 * locking the listener. It sets a ThreadOwnerNode's next and owner links with plain writes.
 */
package com.cyletec;

public final class WaiterAtomicHelper extends AtomicHelperBase {

    /**
     * The comparison is by reference, so an equal but distinct object counts as a mismatch and
     * leaves the field unchanged.
     */
    @Override
    public final boolean casWaiter(ResponseListener listener, WaiterNode expected, WaiterNode update) {
        synchronized (listener) {
            if (listener.waiters != expected) {
                return false;
            }
            listener.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean b(ResponseListener listener, Object expected, Object update) {
        synchronized (listener) {
            if (listener.value != expected) {
                return false;
            }
            listener.value = update;
            return true;
        }
    }

    @Override
    public final boolean casListener(ResponseListener listener, ThreadOwnerNode expected, ThreadOwnerNode update) {
        synchronized (listener) {
            if (listener.listeners != expected) {
                return false;
            }
            listener.listeners = update;
            return true;
        }
    }

    /**
     * Unlike the three compare-and-set methods, this setter and the next one write without
     * synchronizing on anything.
     */
    @Override
    public final void setWaiterNext(ThreadOwnerNode threadOwnerNode, ThreadOwnerNode next) {
        threadOwnerNode.next = next;
    }

    @Override
    public final void setWaiterThread(ThreadOwnerNode threadOwnerNode, Thread thread) {
        threadOwnerNode.owner = thread;
    }
}
