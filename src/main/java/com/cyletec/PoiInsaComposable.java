package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

public abstract class PoiInsaComposable
{
  public static final void PoiInsaContent(PoiDto.Insa insa, MapPoiType mapPoiType, Observer4 observer4, int i)
  {
    insa.getClass();
    ComposerImpl composerImpl = (ComposerImpl) observer4;
    composerImpl.startRestartGroup(336556152);
    int flags;
    if ((i & 6) == 0) {
      flags = (((i & 8) == 0 ? composerImpl.changed(insa) : composerImpl.changedInstance(insa)) ? 4 : 2) | i;
    } else {
      flags = i;
    }
    if ((i & 48) == 0) {
      flags |= ((i & 64) == 0 ? composerImpl.changed(mapPoiType) : composerImpl.changedInstance(mapPoiType)) ? 32 : 16;
    }
    if (composerImpl.shouldExecute(flags & 1, (flags & 19) != 18)) {
      VerticalMeasurePolicy measurePolicy = ColumnPolicies.measurePolicyFor(SharedHelpers.top, AlignmentDefaults.start, composerImpl, 0);
      int keyHash = Long.hashCode(composerImpl.T);
      CompositionLocalValues localValues = composerImpl.getCurrentCompositionLocalMap();
      Modifier2 modifier = ModifierMaterializer.materialize(composerImpl, ModifierCompanion.EMPTY);
      Defaults6.DEFAULT.getClass();
      NodeFactory factory = SharedConstants.journeyStyle;
      composerImpl.startReusableNode();
      if (composerImpl.inserting) {
        composerImpl.createNode(factory);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, SharedConstants.tertiaryStyle, measurePolicy);
      NodeUpdater.set(composerImpl, SharedConstants.secondaryStyle, localValues);
      NodeUpdater.setKeyHash(composerImpl, keyHash, SharedConstants.quaternaryStyle);
      NodeUpdater.applyDefaults(composerImpl, SharedConstants.defaultStyle);
      NodeUpdater.set(composerImpl, SharedConstants.modifierStyle, modifier);
      OpeningHintsKt.ComposeHoursDto(insa.getOpeningHours(), composerImpl, 8);
      int stableFlags = PoiDto.Insa.$stable | flags & 14;
      MapPoiTypeCompanion companion = MapPoiType.Companion;
      TripComposables.showInsaDetails(insa, mapPoiType, composerImpl, flags & 112 | stableFlags);
      TripComposables.showGuaranteeInfo(false, composerImpl, 0, 1);
      composerImpl.p(true);
    } else {
      composerImpl.skipToGroupEnd();
    }
    ComposerRecord r = composerImpl.endRestartGroup();
    if (r != null) {
      r.block = new DispatchLambda(insa, mapPoiType, i, 8);
    }
  }
}
