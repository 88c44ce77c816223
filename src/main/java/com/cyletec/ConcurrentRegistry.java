/*
 * Groups one shared lock object with three raw, eagerly created concurrent maps for entries,
 * observers and pending items.
 */
package com.cyletec;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {

  public final Object lock = new Object();
  public final ConcurrentHashMap entriesByKey = new ConcurrentHashMap();
  public final ConcurrentHashMap observersByKey = new ConcurrentHashMap();
  public final ConcurrentHashMap pendingByKey = new ConcurrentHashMap();
}
