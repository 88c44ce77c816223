/*
 * Draws the details of an Insa point of interest as a column holding its opening hours, its
 * attributes for the given map POI type and a guarantee notice fixed to false. It follows the
 * restartable composable pattern. It works out which parameters changed, skips the body when none
 * did, and registers a lambda that calls it again on recomposition.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

public abstract class PoiInsaComposable
{
  public static final void PoiInsaContent(PoiDto.Insa insa, MapPoiType mapPoiType, Composer observer4, int i)
  {
    // Throws NullPointerException when insa is null, before any group is started.
    insa.getClass();
    Composer composerImpl = observer4;
    composerImpl.startRestartGroup(336556152);
    int flags;
    // When the caller gave no state for insa, it is compared now and the result is recorded as 4
    // for changed or 2 for unchanged; the bit with value 8 selects instance comparison.
    if ((i & 6) == 0) {
      flags = (((i & 8) == 0 ? composerImpl.changed(insa) : composerImpl.changedInstance(insa)) ? 4 : 2) | i;
    } else {
      flags = i;
    }
    if ((i & 48) == 0) {
      flags |= ((i & 64) == 0 ? composerImpl.changed(mapPoiType) : composerImpl.changedInstance(mapPoiType)) ? 32 : 16;
    }
    // Insa unchanged and mapPoiType unchanged give 2|16 = 18, and 18 & 19 = 18, so the body may be
    // skipped. A changed insa gives 4|16 = 20, and 20 & 19 = 16, so the body runs.
    if (composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
      int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, Modifier.Companion);
      ComposeUiNode.Companion.getClass();
      Function0 factory = UiNodeSetters.constructor;
      composerImpl.startReusableNode();
      // A node is created on first insertion; otherwise the existing node is reused and its
      // properties are updated below.
      if (composerImpl.getInserting()) {
        composerImpl.createNode(factory);
      } else {
        composerImpl.useNode();
      }
      Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, measurePolicy);
      Updater.set(composerImpl, UiNodeSetters.setLocalMap, localValues);
      Updater.setHash(composerImpl, keyHash, UiNodeSetters.setKeyHash);
      Updater.init(composerImpl, UiNodeSetters.assertion);
      Updater.set(composerImpl, UiNodeSetters.setModifier, modifier);
      OpeningHintsKt.ComposeHoursDto(insa.getOpeningHours(), composerImpl, 8);
      int stableFlags = 0 /* PoiDto.Insa.$stable: no Compose compiler plugin builds it */ | flags & 14;
      MapPoiType.Companion companion = MapPoiType.Companion;
      // flags & 112 forwards the change bits of mapPoiType in the same position, combined with the
      // bits of insa.
      TripComposables.showPoiAttributes(insa, mapPoiType, composerImpl, flags & 112 | stableFlags);
      TripComposables.showGuaranteeInfo(false, composerImpl, 0, 1);
      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    ScopeUpdateScope r = composerImpl.endRestartGroup();
    if (r != null) {
      r.updateScope((restartComposer, restartForce) -> {
          // Setting bit 1 in the flags forces the restarted call to run its body instead of
          // skipping.
          PoiInsaContent(insa, mapPoiType, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
          return Unit.INSTANCE;
      });
    }
  }
}
