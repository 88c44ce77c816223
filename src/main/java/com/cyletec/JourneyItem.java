/*
 * Immutable list entry pairing a journey with flags telling whether it opens or closes its
 * segment. journeyHash offers a numeric key taken from the journey id, while equals and hashCode
 * use the journey and both flags instead.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;

public final class JourneyItem {

 public final JourneyDto journeyDto;
 public final boolean isFirstInSegment;
 public final boolean isLastInSegment;
 public final long journeyHash;

 public JourneyItem(JourneyDto journeyDto, boolean isFirstInSegment, boolean isLastInSegment) {
  this.journeyDto = journeyDto;
  this.isFirstInSegment = isFirstInSegment;
  this.isLastInSegment = isLastInSegment;
  // Computed once from the journey id's hashCode widened to long, so items for the same id share
  // this key even when their flags differ; a null journeyDto fails here.
  journeyHash = (long) journeyDto.getJourneyId().hashCode();
 }

 public final boolean equals(Object other) {
  if (this == other) {
   return true;
  }
  if (!(other instanceof JourneyItem)) {
   return false;
  }
  JourneyItem item = (JourneyItem) other;
  if (!journeyDto.equals(item.journeyDto)) {
  	return false;
  }
  if (isFirstInSegment != item.isFirstInSegment) {
   return false;
  }
  if (isLastInSegment != item.isLastInSegment) {
   return false;
  }
  return true;
 }

 public final int hashCode() {
  int hash = journeyDto.hashCode() * 31;
  // The first flag is folded in by Utils.combineBoolHash; the last flag is then added without a
  // further multiply.
  int result = Utils.combineBoolHash(hash, 31, isFirstInSegment);
  result += Boolean.hashCode(isLastInSegment);
  return result;
 }

 public final String toString() {
  return "JourneyItem(journeyDto=" + journeyDto
		  + ", isFirstInSegment=" + isFirstInSegment
			+ ", isLastInSegment=" + isLastInSegment
			+ ")";
 }
}
