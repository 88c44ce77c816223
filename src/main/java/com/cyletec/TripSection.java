/*
 * Immutable value holding one leg of a connection. It keeps both endpoints with their names,
 * planned and actual times, display times, tracks and accessibility info, plus the leg type,
 * duration, occupancy, service attributes, real-time and transport details, hints, time prefixes
 * and an on-demand flag. equals, hashCode and toString follow the Kotlin data-class pattern, with
 * Intrinsics.areEqual giving null-tolerant comparison. departureAccessibilityInfo,
 * destinationAccessibilityInfo and occupancyInfo are dereferenced directly in equals and hashCode,
 * and serviceAttributes in hashCode, so all four must be non-null for those calls to work. Fields
 * are stored as given, with no copies.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TripSection {
  public final String departureName;

  public final LocalDateTime departureDateTime;

  public final LocalDateTime actualDepartureDateTime;

  public final String departureDisplayTime;

  public final String departureTrack;

  public final LocationSettings departureAccessibilityInfo;

  public final String destinationName;

  public final LocalDateTime destinationDateTime;

  public final LocalDateTime actualDestinationDateTime;

  public final String destinationDisplayTime;

  public final String destinationTrack;

  public final LocationSettings destinationAccessibilityInfo;

  public final LegType type;

  /**
   * Compared with == in equals and folded in through TextUtils2.hashLong in hashCode.
   */
  public final long durationInMinutes;

  public final Occupancy2 occupancyInfo;

  /**
   * A raw Set stored without copying. Later changes to the caller's set change this section's
   * hashCode and equality.
   */
  public final Set serviceAttributes;

  public final ConnectionSectionRealTimeInfo realTimeInfo;

  public final String trainFormationPath;

  public final TransportInfo transportInfo;

  public final String accessibilityText;

  /**
   * A raw List stored as passed, so it has the same aliasing as serviceAttributes.
   */
  public final List transportHints;

  public final String departureTimePrefix;

  public final String destinationTimePrefix;

  public final boolean isOnDemandLeg;

  /**
   * Last field in every method, compared with areEqual and added to the hash without a final
   * multiply.
   */
  public final String rokasLegIdentifier;

  public TripSection(
      final String departureName,
      final LocalDateTime departureDateTime,
      final LocalDateTime actualDepartureDateTime,
      final String departureDisplayTime,
      final String departureTrack,
      final LocationSettings departureAccessibilityInfo,
      final String destinationName,
      final LocalDateTime destinationDateTime,
      final LocalDateTime actualDestinationDateTime,
      final String destinationDisplayTime,
      final String destinationTrack,
      final LocationSettings destinationAccessibilityInfo,
      final LegType type,
      final long durationInMinutes,
      final Occupancy2 occupancyInfo,
      final Set serviceAttributes,
      final ConnectionSectionRealTimeInfo realTimeInfo,
      final String trainFormationPath,
      final TransportInfo transportInfo,
      final String accessibilityText,
      final List transportHints,
      final String departureTimePrefix,
      final String destinationTimePrefix,
      final boolean isOnDemandLeg,
      final String rokasLegIdentifier) {
    super();
    this.departureName = departureName;
    this.departureDateTime = departureDateTime;
    this.actualDepartureDateTime = actualDepartureDateTime;
    this.departureDisplayTime = departureDisplayTime;
    this.departureTrack = departureTrack;
    this.departureAccessibilityInfo = departureAccessibilityInfo;
    this.destinationName = destinationName;
    this.destinationDateTime = destinationDateTime;
    this.actualDestinationDateTime = actualDestinationDateTime;
    this.destinationDisplayTime = destinationDisplayTime;
    this.destinationTrack = destinationTrack;
    this.destinationAccessibilityInfo = destinationAccessibilityInfo;
    this.type = type;
    this.durationInMinutes = durationInMinutes;
    this.occupancyInfo = occupancyInfo;
    this.serviceAttributes = serviceAttributes;
    this.realTimeInfo = realTimeInfo;
    this.trainFormationPath = trainFormationPath;
    this.transportInfo = transportInfo;
    this.accessibilityText = accessibilityText;
    this.transportHints = transportHints;
    this.departureTimePrefix = departureTimePrefix;
    this.destinationTimePrefix = destinationTimePrefix;
    this.isOnDemandLeg = isOnDemandLeg;
    this.rokasLegIdentifier = rokasLegIdentifier;
  }

  @Override
  public final boolean equals(final Object other) {
    // Identity shortcut. A section always equals itself without comparing its fields.
    if (this == other) {
      return true;
    }
    if (!(other instanceof TripSection)) {
      return false;
    }
    final TripSection tripSection = (TripSection) other;
    // Fields are compared in declaration order and evaluation stops at the first mismatch.
    // Nullable fields go through areEqual, while the accessibility and occupancy fields call
    // equals directly and need a non-null receiver.
    return Intrinsics.areEqual(this.departureName, tripSection.departureName)
           && Intrinsics.areEqual(this.departureDateTime, tripSection.departureDateTime)
           && Intrinsics.areEqual(
        this.actualDepartureDateTime, tripSection.actualDepartureDateTime)
           && Intrinsics.areEqual(this.departureDisplayTime, tripSection.departureDisplayTime)
           && Intrinsics.areEqual(this.departureTrack, tripSection.departureTrack)
           && this.departureAccessibilityInfo.equals(
        tripSection.departureAccessibilityInfo)
           && Intrinsics.areEqual(this.destinationName, tripSection.destinationName)
           && Intrinsics.areEqual(this.destinationDateTime, tripSection.destinationDateTime)
           && Intrinsics.areEqual(
        this.actualDestinationDateTime, tripSection.actualDestinationDateTime)
           && Intrinsics.areEqual(this.destinationDisplayTime, tripSection.destinationDisplayTime)
           && Intrinsics.areEqual(this.destinationTrack, tripSection.destinationTrack)
           && this.destinationAccessibilityInfo.equals(
        tripSection.destinationAccessibilityInfo)
           && this.type == tripSection.type
           && this.durationInMinutes == tripSection.durationInMinutes
           && this.occupancyInfo.equals(tripSection.occupancyInfo)
           && Intrinsics.areEqual(this.serviceAttributes, tripSection.serviceAttributes)
           && Intrinsics.areEqual(this.realTimeInfo, tripSection.realTimeInfo)
           && Intrinsics.areEqual(this.trainFormationPath, tripSection.trainFormationPath)
           && Intrinsics.areEqual(this.transportInfo, tripSection.transportInfo)
           && Intrinsics.areEqual(this.accessibilityText, tripSection.accessibilityText)
           && Intrinsics.areEqual(this.transportHints, tripSection.transportHints)
           && Intrinsics.areEqual(this.departureTimePrefix, tripSection.departureTimePrefix)
           && Intrinsics.areEqual(this.destinationTimePrefix, tripSection.destinationTimePrefix)
           && this.isOnDemandLeg == tripSection.isOnDemandLeg
           && Intrinsics.areEqual(this.rokasLegIdentifier, tripSection.rokasLegIdentifier);
  }

  @Override
  public final int hashCode() {
    // Builds the usual 31-multiplier chain: each field's hash is added to the running value, which
    // is then multiplied by 31. A null field adds 0.
    final String str = this.departureName;
    final int nameHash = (str == null ? 0 : str.hashCode()) * 31;
    final int departureDateHash =
        TextUtils2.hashDateTime(this.departureDateTime, nameHash, 31);
    final int i = Utils.combineStringHash(
        TextUtils2.hashDateTime(this.actualDepartureDateTime, departureDateHash, 31),
        31,
        this.departureDisplayTime);
    final String str2 = this.departureTrack;
    // 29791 is 31 cubed, so the chain moves three places here. The result equals two null
    // positions following the track, matching the two label entries toString prints as null.
    final int j = (i + (str2 == null ? 0 : str2.hashCode())) * 29791;
    final int hashCode = (this.departureAccessibilityInfo.hashCode() + j) * 31;
    final String str3 = this.destinationName;
    final int destinationNameHash = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
    final int destinationDateHash =
        TextUtils2.hashDateTime(this.destinationDateTime, destinationNameHash, 31);
    final int l = Utils.combineStringHash(
        TextUtils2.hashDateTime(this.actualDestinationDateTime, destinationDateHash, 31),
        31,
        this.destinationDisplayTime);
    final String str4 = this.destinationTrack;
    // Same cubed step after destinationTrack, matching the two destination label entries printed
    // as null.
    final int hashCode3 = (((l + (str4 == null ? 0 : str4.hashCode())) * 29791) + this.destinationAccessibilityInfo.hashCode()) * 31;
    final LegType legType = this.type;
    // After the type, the chain again moves three places. This equals the two entries
    // transportHintFormatted and duration, which toString prints as null.
    final int i5 = (hashCode3 + (legType == null ? 0 : legType.hashCode())) * 29791;
    final long j2 = this.durationInMinutes;
    // occupancyInfo and, on the next line, serviceAttributes are hashed without null checks.
    final int m = (this.occupancyInfo.hashCode() + TextUtils2.hashLong(i5, j2, 31)) * 31;
    final int hashCode4 = (this.serviceAttributes.hashCode() + m) * 31;
    final ConnectionSectionRealTimeInfo connectionSectionRealTimeInfo = this.realTimeInfo;
    final int realTimeHash = (hashCode4 + (connectionSectionRealTimeInfo == null ? 0 : connectionSectionRealTimeInfo.hashCode())) * 31;
    final String formationPath = this.trainFormationPath;
    final int formationHash = (realTimeHash + (formationPath == null ? 0 : formationPath.hashCode())) * 31;
    final TransportInfo info = this.transportInfo;
    final int transportHash = (formationHash + (info == null ? 0 : info.hashCode())) * 31;
    final String text = this.accessibilityText;
    final int m2 = Utils.combineListHash(
        (transportHash + (text == null ? 0 : text.hashCode())) * 31, 31, this.transportHints);
    final String str5 = this.departureTimePrefix;
    final int prefixHash = (m2 + (str5 == null ? 0 : str5.hashCode())) * 31;
    final String str6 = this.destinationTimePrefix;
    final int boolHash = Utils.combineBoolHash(
        (prefixHash + (str6 == null ? 0 : str6.hashCode())) * 31, 31, this.isOnDemandLeg);
    final String str7 = this.rokasLegIdentifier;
    // The last field is added without a further multiply, which completes the chain.
    return boolHash + (str7 == null ? 0 : str7.hashCode());
  }

  @Override
  public final String toString() {
    // Besides every field, the output contains fixed "=null" entries for track labels,
    // transportHintFormatted and duration, none of which has a field in this class.
    final StringBuilder sb = new StringBuilder(
            "TripSection(departureName=");
    sb.append(
        this.departureName);
    sb.append(
        ", departureDateTime=");
    sb.append(
        this.departureDateTime);
    sb.append(
        ", actualDepartureDateTime=");
    sb.append(
        this.actualDepartureDateTime);
    sb.append(
        ", departureDisplayTime=");
    sb.append(
        this.departureDisplayTime);
    sb.append(
        ", departureTrack=");
    sb.append(
        this.departureTrack);
    sb.append(
        ", departureTrackLabel=null, departureTrackLabelAccessibility=null, departureAccessibilityInfo=");
    sb.append(
        this.departureAccessibilityInfo);
    sb.append(
        ", destinationName=");
    sb.append(
        this.destinationName);
    sb.append(
        ", destinationDateTime=");
    sb.append(
        this.destinationDateTime);
    sb.append(
        ", actualDestinationDateTime=");
    sb.append(
        this.actualDestinationDateTime);
    sb.append(
        ", destinationDisplayTime=");
    sb.append(
        this.destinationDisplayTime);
    sb.append(
        ", destinationTrack=");
    sb.append(
        this.destinationTrack);
    sb.append(
        ", destinationTrackLabel=null, destinationTrackLabelAccessibility=null, destinationAccessibilityInfo=");
    sb.append(
        this.destinationAccessibilityInfo);
    sb.append(
        ", type=");
    sb.append(
        this.type);
    sb.append(
        ", transportHintFormatted=null, duration=null, durationInMinutes=");
    sb.append(
        this.durationInMinutes);
    sb.append(
        ", occupancyInfo=");
    sb.append(
        this.occupancyInfo);
    sb.append(
        ", serviceAttributes=");
    sb.append(
        this.serviceAttributes);
    sb.append(
        ", realTimeInfo=");
    sb.append(
        this.realTimeInfo);
    sb.append(
        ", trainFormationPath=");
    sb.append(
        this.trainFormationPath);
    sb.append(
        ", transportInfo=");
    sb.append(
        this.transportInfo);
    sb.append(
        ", accessibilityText=");
    sb.append(
        this.accessibilityText);
    sb.append(
        ", transportHints=");
    sb.append(
        this.transportHints);
    sb.append(
        ", departureTimePrefix=");
    sb.append(
        this.departureTimePrefix);
    sb.append(
        ", destinationTimePrefix=");
    sb.append(
        this.destinationTimePrefix);
    sb.append(
        ", isOnDemandLeg=");
    sb.append(
        this.isOnDemandLeg);
    // The final label, identifier and closing parenthesis go to TextUtils2.appendThree, and its
    // result is returned as the string.
    return TextUtils2.appendThree(
        sb,
        ", rokasLegIdentifier=",
        this.rokasLegIdentifier,
        ")");
  }
}
