/*
 * Keeps a listener, the object used to deliver to it (an Executor, or a w24 built from a Looper)
 * and a wb5 key made from the listener and a string. dispatch casts that object to Executor and
 * runs an f4f task holding this holder and the callback.
 */
package com.cyletec;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ListenerHolder {
    public final Object executor;
    public volatile Object listener;
    public volatile Object listenerKey;

    public ListenerHolder(Executor executor, Object obj, String str) {
        ltf.w(executor, "Executor must not be null");
        this.executor = executor;
        ltf.w(obj, "Listener must not be null");
        this.listener = obj;
        ltf.s(str);
        this.listenerKey = new wb5(obj, str);
    }

    public void dispatch(xb5 resultCallback) {
        ((Executor) this.executor).execute(new f4f(27, this, resultCallback));
    }

    /**
     * Stores only the AllCapsConfig in executor; listener and key stay null.
     */
    public ListenerHolder(AllCapsConfig configListener) {
        this.executor = configListener;
    }

    public ListenerHolder(Looper looper, Object obj, String str) {
        this.executor = new w24(looper);
        ltf.w(obj, "Listener must not be null");
        this.listener = obj;
        ltf.s(str);
        this.listenerKey = new wb5(obj, str);
    }
}
