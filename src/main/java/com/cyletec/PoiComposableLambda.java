/*
 * Carries a POI, its map type and stored flags into a Compose callback that takes a Composer and a
 * boxed changed mask. Kind 0 renders MapPoiComposables.PoiDetails, and any other kind renders
 * TripComposables.showPoiAttributes.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PoiComposableLambda implements Function2 {
  public final int kind;
  public final PoiDto poi;
  public final MapPoiType poiType;
  public final int flags;

  public PoiComposableLambda(PoiDto poi, MapPoiType poiType, int i, int kind) {
    this.kind = kind;
    this.poi = poi;
    this.poiType = poiType;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    int kind = this.kind;
    int flags = this.flags;
    MapPoiType poiType = this.poiType;
    PoiDto poi = this.poi;
    Composer composer = (Composer) a;
    Integer changed = (Integer) b;
    // The changed argument is only unboxed or null-checked. Both branches pass the stored flags,
    // with the lowest bit set, through updateChangedFlags instead of the caller's mask.
    switch (kind) {
      case 0:
        changed.getClass();
        MapPoiComposables.PoiDetails(poi, poiType, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
      default:
        changed.intValue();
        TripComposables.showPoiAttributes(poi, poiType, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
  }
}
