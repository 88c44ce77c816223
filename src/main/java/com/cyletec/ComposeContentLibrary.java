package com.cyletec;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import kotlin.jvm.functions.Function0;

/**
 * PoiMapContent of ComposeContent, moved out as it stands: its only
 * caller, MapPoiPopupContent (built only by the excluded MapPoiComposablesLibrary: another
 * version's map-tab POI sheet), is out, so nothing in the build or the whole set calls it; it
 * builds PoiMapMarker. This file stays out of the build.
 */
abstract class ComposeContentLibrary {

    public static final void PoiMapContent(boolean selected, boolean expanded, boolean elevated, String label, State stringResource, MapPoiType mapPoiType, State parkingCategoryState, boolean showDetails, ScrollCallbacks mapViewModel, Composer composer, int changed) {
        int dirty;
        // Throws NullPointerException for a null label, stringResource or parkingCategoryState.
        label.getClass();
        stringResource.getClass();
        parkingCategoryState.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(354684191);
        // Record which parameters changed since the last composition
        if ((changed & 48) == 0) {
            // Each parameter owns a bit slot. For label, 16384 means changed and 8192 means
            // unchanged.
            dirty = changed | (composerImpl.changed(selected) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(expanded) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(elevated) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(label) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changed(stringResource) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            // Bit 2097152 in changed selects an instance comparison over the default one; the same
            // holds for mapViewModel with 1073741824.
            dirty |= ((2097152 & changed) == 0 ? composerImpl.changed(mapPoiType) : composerImpl.changedInstance(mapPoiType)) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.changed(parkingCategoryState) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.changed(showDetails) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= ((1073741824 & changed) == 0 ? composerImpl.changed(mapViewModel) : composerImpl.changedInstance(mapViewModel)) ? 536870912 : 268435456;
        }
        // The surface is rebuilt unless every parameter slot reads unchanged and skipping is
        // allowed.
        if (composerImpl.shouldExecute((306783377 & dirty) != 306783376, dirty & 1)) {
            Density density = (Density) composerImpl.consume(CompositionLocals.localDensity);
            // Elevation is 2 only when the marker is both selected and elevated, otherwise 0.
            Surfaces.surface(new ZIndexElement(1.0F), null, ThemeColor.WHITE_OR_CHARCOAL.asColor_WaAFU9c(composerImpl, 6), 0L, (selected && elevated) ? 2.0f : 0.0f, ComposableLambdaKt.rememberComposableLambda(-198283484, true, new PoiMapMarker(density, mapViewModel, selected, showDetails, mapPoiType instanceof MapPoiType.Station, expanded, label, mapPoiType, stringResource, parkingCategoryState), composerImpl, 54), composerImpl, 12582918, 90);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PoiMapContentRestartLambda(selected, expanded, elevated, label, stringResource, mapPoiType, parkingCategoryState, showDetails, mapViewModel, changed));
        }
    }
}
