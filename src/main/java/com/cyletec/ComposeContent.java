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

public abstract class ComposeContent {

    /**
     * Shows the display name of a Poi. Nothing is drawn for other types or when the name resource
     * is null.
     */
    public static final void PoiSubtitle(MapPoiType mapPoiType, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(660926262);
        // Bit 2 (value 4) marks mapPoiType as changed and bit 1 (value 2) as unchanged.
        int dirty = changed | (composerImpl.changed(mapPoiType) ? 4 : 2);
        // (dirty & 3) == 2 means the one parameter is unchanged, so the body may be skipped.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (mapPoiType instanceof MapPoiType.Poi) {
                // Each branch opens its own replace group with a distinct key and closes it with
                // end(false). This keeps the slot table consistent when the branch taken switches.
                composerImpl.startReplaceGroup(-505018385);
                Number displayNameRes = ((MapPoiType.Poi) mapPoiType).getDisplayNameRes();
                if (displayNameRes == null) {
                    composerImpl.startReplaceGroup(1524299250);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1524299251);
                    String text = StringResources_androidKt.stringResource(displayNameRes.intValue(), composerImpl, 0);
                    Modifier modifier = TestTagModifiers.testTag(Modifier.Companion, "subtitle", composerImpl);
                    TextComponents.text(text, TextStyle2.TEXT_SMALL, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1524449260);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers how to rerun this function with the same arguments when its scope is
            // invalidated.
            scope.updateScope(new CallbackDispatcher(mapPoiType, changed, 19));
        }
    }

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

    public static final void DestinationButton(boolean enabled, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1996718803);
        int dirty = ((changed & 6) == 0 ? (composerImpl.changed(enabled) ? 4 : 2) | changed : changed) | (composerImpl.changedInstance(onClick) ? 32 : 16) | 384;
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier buttonModifier = TestTagModifiers.testTag(SizeModifiers.size(companion, 32.0f), "destinationButton", composerImpl);
            String label = StringResources_androidKt.stringResource(StringResourceIds3.label_connections, composerImpl, 0);
            Painter icon = PainterResources_androidKt.painterResource(DrawableResources3.ic_route_location, composerImpl, 0);
            // True when the onClick slot reads changed.
            boolean onClickChanged = (dirty & 112) == 32;
            // Remembered click action, recreated when the callback changes
            Object action = composerImpl.rememberedValue();
            // EMPTY marks the first composition, when nothing has been remembered yet.
            if (onClickChanged || action == Composer.Companion.getEmpty()) {
                action = new IndexedActionLambda(4, onClick);
                composerImpl.updateRememberedValue(action);
            }
            UiComponents.showDefaultActionButton(label, buttonModifier, true, enabled, icon, (Function0) action, composerImpl, ((dirty << 12) & 57344) | 1835392, 8);
            // Once the body has run, the restart lambda receives the companion modifier rather
            // than the one passed in.
            modifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DestinationButtonRestartLambda(enabled, onClick, modifier, changed));
        }
    }
}
