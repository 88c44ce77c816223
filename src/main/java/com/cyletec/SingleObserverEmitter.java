package com.cyletec;

public interface SingleObserverEmitter extends ResumeCallback {
    ResumeToken createDisposable(Object obj, TriFunction triFunction);

    void onSuccess(Object obj);

    void subscribeInner(Object obj, TriFunction triFunction);

    boolean tryOnError(Throwable th);
}
