/*
 * Wraps an Android Handler for sending, removing and posting messages. It also keeps one static
 * pool, shared by all instances, of up to 50 PooledMessage wrappers, so obtainMessage can reuse a
 * wrapper instead of allocating one.
 */
package com.cyletec;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static void recycle(PooledMessage message) {
        ArrayList list = messagePool;
        synchronized (list) {
            // Wrappers returned while the pool already holds 50 are simply not kept. The lock is
            // needed because every instance shares the pool.
            if (list.size() < 50) {
                list.add(message);
            }
        }
    }

    public static PooledMessage obtainFromPool() {
        PooledMessage message;
        ArrayList list = messagePool;
        synchronized (list) {
            if (list.isEmpty()) {
                message = new PooledMessage();
            } else {
                // Taking from the end of the list avoids shifting the remaining elements.
                message = (PooledMessage) list.remove(list.size() - 1);
            }
        }
        return message;
    }

    public final boolean hasPendingMessages() {
        return this.handler.hasMessages(37);
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage message = obtainFromPool();
        // A reused wrapper gets a fresh platform Message each time, which replaces whatever it
        // held before.
        message.message = this.handler.obtainMessage(what, obj);
        return message;
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }
}
