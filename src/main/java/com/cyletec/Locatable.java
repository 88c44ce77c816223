/*
 * Contract for items exposing a long id and a bounds value.
 */
package com.cyletec;

public interface Locatable {
  long getId();

  JourneyInformationItemType getBounds();
}
