/*
 * Linked waiter node. The no-argument constructor stores the current thread through an atomic
 * helper, while SENTINEL stores none.
 */
package com.cyletec;

public final class ThreadOwnerNode {
    public static final ThreadOwnerNode SENTINEL = new ThreadOwnerNode(0);
    public volatile Thread owner;
    public volatile ThreadOwnerNode next;

    public ThreadOwnerNode() {
        ResponseListener.atomicHelper.putThread(this, Thread.currentThread());
    }

    public ThreadOwnerNode(int i) {
    }
}
