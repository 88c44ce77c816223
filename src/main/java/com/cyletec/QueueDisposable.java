/*
 * Merges the FusedQueue and Disposable contracts into one type without adding members.
 */
package com.cyletec;

public interface QueueDisposable extends FusedQueue, Disposable {
}
