/*
 * Listener for counted events, told either the id and count change alone or the same together with
 * the event's name.
 */
package com.cyletec;

public interface EventListener4 {
   void onEventWithName(int eventId, String eventName, long countChange);

   void onEvent(int eventId, long countChange);
}
