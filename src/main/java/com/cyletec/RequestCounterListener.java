/*
 * Counts events for each request key in the registry shared by its listeners. Each event
 * increments the count for this listener's request key inside the registry lock.
 */
package com.cyletec;

import java.util.concurrent.ConcurrentHashMap;

public final class RequestCounterListener implements ActivityCallbacks {

  public final ConcurrentRegistry registry;
  public final RequestDescriptor request;

  public RequestCounterListener(ConcurrentRegistry requestCounterRegistry, RequestDescriptor request) {
    this.registry = requestCounterRegistry;
    this.request = request;
  }

  @Override
  public final void onEvent() {
    RequestDescriptor request = this.request;
    ConcurrentRegistry requestCounterRegistry = this.registry;

    String requestKey = request.key;

    // get followed by put is not atomic even on a ConcurrentHashMap, so the lock keeps concurrent
    // increments for the same key from being lost.
    synchronized (requestCounterRegistry.lock) {
      ConcurrentHashMap counterMap = requestCounterRegistry.entriesByKey;

      Integer currentCount = (Integer) counterMap.get(requestKey);

      // The first event for a key stores 1; later ones add one, so 1 becomes 2.
      if (currentCount == null) {
        counterMap.put(requestKey, 1);
      } else {
        counterMap.put(requestKey, currentCount + 1);
      }
    }
  }
}
