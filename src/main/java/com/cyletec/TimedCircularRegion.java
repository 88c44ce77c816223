/*
 * Holds a position, radius and timestamp fixed at construction. Builder collects them, and build
 * returns a region only when all three are present. Otherwise it logs which part is missing and
 * returns null.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;

public class TimedCircularRegion {
   private final GeoPosition position;
   private final float radius;
   private final Instant timestamp;

   public TimedCircularRegion(Instant timestamp, GeoPosition position, float radius) {
      this.timestamp = timestamp;
      this.position = position;
      this.radius = radius;
   }

   public GeoPosition getPosition() {
      return this.position;
   }

   public float getRadius() {
      return this.radius;
   }

   public Instant getTimestamp() {
      return this.timestamp;
   }

   public static class Builder {
      private GeoPosition position;
      private Float radius;
      private Instant timestamp;

      public TimedCircularRegion build() {
         GeoPosition position = this.position;
         // Position and radius are checked together because setRegion sets both; a null position
         // or a missing setRegion call logs the region message. For example, setRegion(p, 50f)
         // without setTimestamp logs the timestamp message and returns null.
         if (position != null) {
            Float radius = this.radius;
            if (radius != null) {
               Instant timestamp = this.timestamp;
               if (timestamp != null) {
                  return new TimedCircularRegion(timestamp, position, radius);
               }
               Logger2.i("Timestamp must be provided");
               return null;
            }
         }
         Logger2.i("Circular region must be provided");
         return null;
      }

      public TimedCircularRegion.Builder setRegion(GeoPosition position, float radius) {
         this.position = position;
         this.radius = radius;
         return this;
      }

      public TimedCircularRegion.Builder setTimestamp(Instant timestamp) {
         this.timestamp = timestamp;
         return this;
      }
   }
}
