/*
 * A three-level map from SplitPosition to TicketTripTypeUi to String to DepartureTableState. It is
 * built on LinkedHashMap, so every level keeps insertion order. putNested creates any missing
 * levels on the way down, and getNested reads the second level.
 */
package com.cyletec;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class NestedLinkedMap {
   public final LinkedHashMap map;

   public NestedLinkedMap(LinkedHashMap map) {
      this.map = map;
   }

   public NestedLinkedMap() {
      this(new LinkedHashMap());
   }

   // Returns the shared empty map when either level is missing
   public final Map getNested(Object key1, Object key2) {
      Map inner = (Map)this.map.get(key1);
      if (inner != null) {
         Map nested = (Map)inner.get(key2);
         if (nested != null) {
            return nested;
         }
      }

      return MapsKt.emptyMap();
   }

   public final Map<SplitPosition, Map<TicketTripTypeUi, Map<String, DepartureTableState>>> getContent() {
      return this.map;
   }

   public final void putNested(SplitPosition key1, TicketTripTypeUi key2, String key3, DepartureTableState value) {
      LinkedHashMap outer = this.map;
      Object firstLevel = outer.get(key1);
      // A missing level is created as a new LinkedHashMap and stored before descending, so a put
      // never stops at an absent key.
      if (firstLevel == null) {
         firstLevel = new LinkedHashMap<>();
         outer.put(key1, firstLevel);
      }

      Map firstMap = (Map)firstLevel;
      Object secondLevel = firstMap.get(key2);
      if (secondLevel == null) {
         secondLevel = new LinkedHashMap<>();
         firstMap.put(key2, secondLevel);
      }

      ((Map)secondLevel).put(key3, value);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is identity while hashCode follows the contents; this stays consistent because an
      // instance is only ever equal to itself.
      return this == other;
   }

   @Override
   public final int hashCode() {
      return this.map.hashCode();
   }
}
