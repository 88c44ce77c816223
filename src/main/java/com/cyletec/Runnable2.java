/*
 * No-argument action; CompositeDisposable2 runs it after signalling downstream.
 */
package com.cyletec;

public interface Runnable2 {
    void run();
}
