/*
 * Immutable value holder for one departure row, with structural equals, hashCode and toString over
 * all eight fields. departureTime, direction and realtimeTypes are required, and the other fields
 * may be null. hashCode and equals both treat a null field as a plain value, so departures that
 * are equal also hash alike.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Departure2 {
  public final String departureTime;
  public final String direction;
  public final String platform;
  public final List realtimeTypes;
  public final RealtimeType mostRelevantRtType;
  public final TransportIdentifier transportIdentifier;
  public final String journeyInformationRefreshUrl;
  public final String accessibilityText;

  public Departure2(
      String departureTime,
      String direction,
      String platform,
      List realtimeTypes,
      RealtimeType mostRelevantRtType,
      TransportIdentifier transportIdentifier,
      String journeyInformationRefreshUrl,
      String accessibilityText
   ) {
    super();
    // getClass() is called only to throw NullPointerException at once when a required argument is
    // null; platform, mostRelevantRtType, journeyInformationRefreshUrl and accessibilityText are
    // not checked.
    departureTime.getClass();
    direction.getClass();
    realtimeTypes.getClass();
    this.departureTime = departureTime;
    this.direction = direction;
    this.platform = platform;
    this.realtimeTypes = realtimeTypes;
    this.mostRelevantRtType = mostRelevantRtType;
    this.transportIdentifier = transportIdentifier;
    this.journeyInformationRefreshUrl = journeyInformationRefreshUrl;
    this.accessibilityText = accessibilityText;
  }

  @Override
  public final String toString() {
    // Builds "Departure(departureTime=..., direction=..., platform=..." with each label placed
    // before its value, so the helper calls must keep this alternating label and value order.
    StringBuilder builder = Utils.buildFive("Departure(departureTime=", this.departureTime, ", direction=", this.direction, ", platform=");
    PrimitiveHelpers.appendStringsAndList(builder, this.platform, ", realtimeTypes=", this.realtimeTypes, ", mostRelevantRtType=");
    builder.append(this.mostRelevantRtType);
    builder.append(", transportIdentifier=");
    builder.append(this.transportIdentifier);
    builder.append(", journeyInformationRefreshUrl=");
    return PrimitiveHelpers.appendFourStrings(builder, this.journeyInformationRefreshUrl, ", accessibilityText=", this.accessibilityText, ")");
  }

  @Override
  public final int hashCode() {
    // Folds each field into a running result in declaration order, multiplying by 31 between
    // steps; a null field adds 0, so the result stays stable for a field whether it is null or
    // not.
    int result = Utils.combineStringHash(this.departureTime.hashCode() * 31, 31, this.direction);
    String platform = this.platform;
    result = Utils.combineListHash((result + (platform == null ? 0 : platform.hashCode())) * 31, 31, this.realtimeTypes);
    RealtimeType mostRelevantRtType = this.mostRelevantRtType;
    result = (result + (mostRelevantRtType == null ? 0 : mostRelevantRtType.hashCode())) * 31;
    result = (this.transportIdentifier.hashCode() + result) * 31;
    String journeyInformationRefreshUrl = this.journeyInformationRefreshUrl;
    result = (result + (journeyInformationRefreshUrl == null ? 0 : journeyInformationRefreshUrl.hashCode())) * 31;
    String accessibilityText = this.accessibilityText;
    return result + (accessibilityText != null ? accessibilityText.hashCode() : 0);
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference short-circuits to true; anything that is not a Departure2, including
    // null, yields false.
    if (this != other) {
      if (other instanceof Departure2) {
         Departure2 departure = (Departure2) other;
         // mostRelevantRtType is compared with ==, so it matches only the same instance;
         // transportIdentifier is compared with equals directly, and the other fields use a
         // null-tolerant comparison.
         if (Intrinsics.areEqual(this.departureTime, departure.departureTime)
            && Intrinsics.areEqual(this.direction, departure.direction)
            && Intrinsics.areEqual(this.platform, departure.platform)
            && Intrinsics.areEqual(this.realtimeTypes, departure.realtimeTypes)
            && this.mostRelevantRtType == departure.mostRelevantRtType
            && this.transportIdentifier.equals(departure.transportIdentifier)
            && Intrinsics.areEqual(this.journeyInformationRefreshUrl, departure.journeyInformationRefreshUrl)
            && Intrinsics.areEqual(this.accessibilityText, departure.accessibilityText)) {
            return true;
         }
      }

      return false;
   } else {
      return true;
   }
}
}
