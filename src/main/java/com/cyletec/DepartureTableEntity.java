/*
 * Holds one departure-table row: an optional id, a current-location flag, departure and direction
 * station ids, and a filter string. Equality covers all five fields, null-safely. hashCode folds
 * the same fields, and toString lists them in declaration order.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class DepartureTableEntity {
  /**
   * Boxed, so it may be null. equals, hashCode and toString all handle null.
   */
  public final Long id;

  public final boolean isFromCurrentLocation;

  public final String departureStationId;

  public final String directionStationId;

  public final String filter;

  public DepartureTableEntity(Long id, boolean isFromCurrentLocation, String departureStationId, String directionStationId, String filter) {
    super();
    this.id = id;
    this.isFromCurrentLocation = isFromCurrentLocation;
    this.departureStationId = departureStationId;
    this.directionStationId = directionStationId;
    this.filter = filter;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DepartureTableEntity)) {
      return false;
    }
    DepartureTableEntity that = (DepartureTableEntity) other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals(), so null fields
    // compare without throwing.
    if (!Intrinsics.areEqual(id, that.id)) {
      return false;
    }
    if (isFromCurrentLocation != that.isFromCurrentLocation) {
      return false;
    }
    if (!Intrinsics.areEqual(departureStationId, that.departureStationId)) {
      return false;
    }
    if (!Intrinsics.areEqual(directionStationId, that.directionStationId)) {
      return false;
    }
    if (!Intrinsics.areEqual(filter, that.filter)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The seed is id's hash (0 for null) times 31, handed with the flag to
    // HashUtils.combineBoolean. Each later string is added and multiplied by 31, and the last is
    // only added. A null string contributes 0.
    int result = HashUtils.combineBoolean((id == null ? 0 : id.hashCode()) * 31, 31, isFromCurrentLocation);
    result = (result + (departureStationId == null ? 0 : departureStationId.hashCode())) * 31;
    result = (result + (directionStationId == null ? 0 : directionStationId.hashCode())) * 31;
    return result + (filter != null ? filter.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DepartureTableEntity(id=");
    builder.append(id);
    builder.append(", isFromCurrentLocation=");
    builder.append(isFromCurrentLocation);
    builder.append(", departureStationId=");
    // The two station ids and the filter label are written by helpers, so the output order matches
    // the field order.
    StringBuilderUtils.appendFields(builder, departureStationId, ", directionStationId=", directionStationId, ", filter=");
    return StringBuilderUtils.appendLast(builder, filter, ")");
  }
}
