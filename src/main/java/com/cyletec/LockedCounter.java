/*
 * Holds a mutable int count next to a ReentrantLock for guarding it.
 */
package com.cyletec;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
   public int count;
   public final ReentrantLock lock = new ReentrantLock();
}
