package com.cyletec;

import androidx.annotation.NonNull;

import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import kotlin.jvm.internal.Intrinsics;

/** Looks up a place type by its short name, falling back to UNKNOWN. */
public final class PlaceTypeLookup {

  @NonNull
  public static PlaceType fromShortName(@NonNull String shortName) {
    // The first entry in getEntries order whose short name matches wins. With no match, UNKNOWN is
    // returned.
    PlaceType found = null;
    for (PlaceType type : PlaceType.getEntries()) {
      if (Intrinsics.areEqual(type.getShort(), shortName)) {
        found = type;
        break;
      }
    }
    if (found == null) {
      found = PlaceType.UNKNOWN;
    }
    return found;
  }
}
