/*
 * Value object pairing an event name with a property set. build turns it into TrackingEventData
 * only when the name is not blank. Equality and hashing use both fields.
 */
package com.cyletec;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventBuilder {
   public final String name;
   public final Set properties;

   public EventBuilder(String eventName, Set properties) {
      super();
      // Fails fast on a null name.
      eventName.getClass();
      this.name = eventName;
      this.properties = properties;
   }

   public final TrackingEventData build() {
      String eventName = this.name;
      // Blank names, whether empty or whitespace only, are logged as a warning and produce null
      // instead of event data.
      if (StringsKt.isBlank(eventName)) {
         Logger2.warn("Event name should be filled");
         return null;
      } else {
         // The unmodifiable view still reflects later changes made to the original set.
         return new TrackingEventData(eventName, Objects.requireNonNull(Collections.unmodifiableSet(this.properties)));
      }
   }

   @Override
   public final boolean equals(Object obj) {
      boolean isFalse = false;
      boolean result;
      if (this == obj) {
         result = true;
      } else {
         result = isFalse;
         if (obj instanceof EventBuilder) {
            EventBuilder other = (EventBuilder)obj;
            // Both the name and the properties must be equal; differing in either gives false.
            if (Intrinsics.areEqual(this.name, other.name)) {
               if (Intrinsics.areEqual(this.properties, other.properties)) {
                  result = true;
               } else {
                  result = false;
               }
            } else {
               result = false;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.properties.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "Builder(name=" + this.name + ", properties=" + this.properties + ")";
   }
}
