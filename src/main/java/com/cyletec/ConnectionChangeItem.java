/*
 * Immutable data holder for one connection-change item. It carries display strings with their
 * accessibility variants, walk durations, a transport identifier, service days, segments and text
 * groups. The id is derived once from hash and textGroups, and the type is fixed to
 * CONNECTION_CHANGE. equals, hashCode and toString cover the same fourteen constructor values in
 * the same order; id and type are left out because one follows from those values and the other is
 * constant.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionChangeItem implements IdentifiableHolder {

   /**
    * Every instance has the same value, so getTypeFromHolder never tells items of this class
    * apart.
    */
   public final InfoboxItemType type;
   public final long id;

   public final String duration;
   public final String durationAccessibility;

   public final String departureTime;
   public final String arrivalTime;

   public final String startWalkDuration;
   public final String startWalkDurationAccessibility;
   public final String endWalkDuration;
   public final String endWalkDurationAccessibility;
   public final TransportIdentifier transportDescription;

   public final String serviceDays;
   public final String serviceDaysAccessibility;

   /**
    * segments may be null, which equals and hashCode handle. textGroups must be non-null, because
    * the constructor, equals and hashCode call its methods directly.
    */
   public final List segments;
   public final ArrayList textGroups;
   public final String hash;

   public ConnectionChangeItem(String duration, String durationAccessibility, String departureTime, String arrivalTime, String startWalkDuration, String startWalkDurationAccessibility, String endWalkDuration, String endWalkDurationAccessibility, TransportIdentifier transportDescription, String hash, String serviceDays, String serviceDaysAccessibility, ArrayList segments, ArrayList textGroups) {
      this.duration = duration;
      this.durationAccessibility = durationAccessibility;
      this.departureTime = departureTime;
      this.arrivalTime = arrivalTime;
      this.startWalkDuration = startWalkDuration;
      this.startWalkDurationAccessibility = startWalkDurationAccessibility;
      this.endWalkDuration = endWalkDuration;
      this.endWalkDurationAccessibility = endWalkDurationAccessibility;
      this.transportDescription = transportDescription;
      this.hash = hash;
      this.serviceDays = serviceDays;
      this.serviceDaysAccessibility = serviceDaysAccessibility;
      this.segments = segments;
      this.textGroups = textGroups;

      // The two hash codes are added as longs, so the sum cannot overflow an int. Example: a hash
      // whose hashCode is Integer.MAX_VALUE plus an empty textGroups list, whose hashCode is 1,
      // gives 2147483648. A null hash counts as 0.
      id = (long) (hash != null ? hash.hashCode() : 0) + textGroups.hashCode();

      type = InfoboxItemType.CONNECTION_CHANGE;
   }

   /**
    * Items that are equal by equals share this id, because it depends only on hash and textGroups,
    * and equals compares both.
    */
   @Override public final long getId() {
      return id;
   }

   @Override public final InfoboxItemType getTypeFromHolder() {
      return type;
   }

   /**
    * Kotlin's Intrinsics.areEqual makes each comparison null-safe, except textGroups, which is
    * compared directly. Because the class is final, only another ConnectionChangeItem can match.
    */
   @Override public final boolean equals(Object other) {
      if (this == other)
         return true;
      if (!(other instanceof ConnectionChangeItem))
         return false;
      ConnectionChangeItem that = (ConnectionChangeItem) other;
      return
      Intrinsics.areEqual(duration, that.duration)
      && Intrinsics.areEqual(durationAccessibility, that.durationAccessibility)
      && Intrinsics.areEqual(departureTime, that.departureTime)
      && Intrinsics.areEqual(arrivalTime, that.arrivalTime)
      && Intrinsics.areEqual(startWalkDuration, that.startWalkDuration)
      && Intrinsics.areEqual(startWalkDurationAccessibility, that.startWalkDurationAccessibility)
      && Intrinsics.areEqual(endWalkDuration, that.endWalkDuration)
      && Intrinsics.areEqual(endWalkDurationAccessibility, that.endWalkDurationAccessibility)
      && Intrinsics.areEqual(transportDescription, that.transportDescription)
      && Intrinsics.areEqual(hash, that.hash)
      && Intrinsics.areEqual(serviceDays, that.serviceDays)
      && Intrinsics.areEqual(serviceDaysAccessibility, that.serviceDaysAccessibility)
      && Intrinsics.areEqual(segments, that.segments)
      && textGroups.equals(that.textGroups)
      ;
   }

   /**
    * Folds each field's hash with a multiplier of 31, counting nulls as 0, over exactly the fields
    * equals compares, so equal items always hash equally. Example: if every field is null except
    * textGroups as an empty list, the result is 1.
    */
   @Override public final int hashCode() {
      int __result = 0;
      __result = 31 * __result + (duration != null ? duration.hashCode() : 0);
      __result = 31 * __result + (durationAccessibility != null ? durationAccessibility.hashCode() : 0);
      __result = 31 * __result + (departureTime != null ? departureTime.hashCode() : 0);
      __result = 31 * __result + (arrivalTime != null ? arrivalTime.hashCode() : 0);
      __result = 31 * __result + (startWalkDuration != null ? startWalkDuration.hashCode() : 0);
      __result = 31 * __result + (startWalkDurationAccessibility != null ? startWalkDurationAccessibility.hashCode() : 0);
      __result = 31 * __result + (endWalkDuration != null ? endWalkDuration.hashCode() : 0);
      __result = 31 * __result + (endWalkDurationAccessibility != null ? endWalkDurationAccessibility.hashCode() : 0);
      __result = 31 * __result + (transportDescription != null ? transportDescription.hashCode() : 0);
      __result = 31 * __result + (hash != null ? hash.hashCode() : 0);
      __result = 31 * __result + (serviceDays != null ? serviceDays.hashCode() : 0);
      __result = 31 * __result + (serviceDaysAccessibility != null ? serviceDaysAccessibility.hashCode() : 0);
      __result = 31 * __result + (segments != null ? segments.hashCode() : 0);
      __result = 31 * __result + textGroups.hashCode();
      return __result;
   }

   /**
    * Lists every compared field as name=value pairs. Nulls print as "null", and id and type are
    * omitted.
    */
   @Override public final String toString() {
      StringBuilder __result = new StringBuilder("ConnectionChangeItem(");
      __result.append("duration=").append(duration).append(", ");
      __result.append("durationAccessibility=").append(durationAccessibility).append(", ");
      __result.append("departureTime=").append(departureTime).append(", ");
      __result.append("arrivalTime=").append(arrivalTime).append(", ");
      __result.append("startWalkDuration=").append(startWalkDuration).append(", ");
      __result.append("startWalkDurationAccessibility=").append(startWalkDurationAccessibility).append(", ");
      __result.append("endWalkDuration=").append(endWalkDuration).append(", ");
      __result.append("endWalkDurationAccessibility=").append(endWalkDurationAccessibility).append(", ");
      __result.append("transportDescription=").append(transportDescription).append(", ");
      __result.append("hash=").append(hash).append(", ");
      __result.append("serviceDays=").append(serviceDays).append(", ");
      __result.append("serviceDaysAccessibility=").append(serviceDaysAccessibility).append(", ");
      __result.append("segments=").append(segments).append(", ");
      __result.append("textGroups=").append(textGroups);
      return __result.append(")").toString();
   }

}
