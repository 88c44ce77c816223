/*
 * Two composable functions that follow the Compose restart-group protocol. Each opens a restart
 * group, folds per-parameter change flags into a dirty mask, runs its body only when an input
 * changed or a rerun is forced, and otherwise skips to the group end. PoiSubtitle renders a small,
 * test-tagged subtitle only for a Poi that has a display-name string resource. DestinationButton
 * shows a size-32 action button with the connections label and a route icon, and remembers its
 * click lambda across recompositions. After endRestartGroup, each registers a callback so the
 * runtime can call it again.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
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

    public static final void PoiSubtitle(MapPoiType mapPoiType, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(660926262);
        // Bit 2 marks the type as changed and bit 1 as unchanged. For example, changed 0 with an
        // unchanged type gives dirty 2, so dirty & 3 equals 2 and the body is skipped unless bit 0
        // forces a run.
        int dirty = changed | (composerImpl.changed(mapPoiType) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Any other type, and a Poi without a name resource, emit only an empty replace group
            // with its own key, which keeps the slot layout distinct for each branch.
            if (mapPoiType instanceof MapPoiType.Poi) {
                composerImpl.startReplaceGroup(-505018385);
                Number displayNameRes = ((MapPoiType.Poi) mapPoiType).getDisplayNameRes();
                if (displayNameRes == null) {
                    composerImpl.startReplaceGroup(1524299250);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1524299251);
                    String text = StringResources_androidKt.stringResource(displayNameRes.intValue(), composerImpl, 0);
                    Modifier modifier = TestTagModifiers.testTag(Modifier.Companion, "subtitle", composerImpl);
                    TextComposables.text(text, TextStyle2.TEXT_SMALL, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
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
            scope.updateScope(new CallbackDispatcher(mapPoiType, changed, 19));
        }
    }

    public static final void DestinationButton(boolean enabled, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1996718803);
        // 384 is ORed in unconditionally, so bit 7 is always set and only enabled (bits 1 to 3)
        // and onClick (bits 4 to 6) decide the skip test below. With both unchanged, dirty & 147
        // equals 146 and the body is skipped.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changed(enabled) ? 4 : 2) | changed : changed) | (composerImpl.changedInstance(onClick) ? 32 : 16) | 384;
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier buttonModifier = TestTagModifiers.testTag(SizeModifiers.size(companion, 32.0f), "destinationButton", composerImpl);
            String label = StringResources_androidKt.stringResource(StringResourceIds3.label_connections, composerImpl, 0);
            Painter icon = PainterResources_androidKt.painterResource(DrawableResources3.ic_route_location, composerImpl, 0);
            // This is true only when bits 4 to 6 hold the 32 set above, so a new onClick instance
            // replaces the remembered lambda.
            boolean onClickChanged = (dirty & 112) == 32;
            // Remembered click action, recreated when the callback changes
            Object action = composerImpl.rememberedValue();
            if (onClickChanged || action == Composer.Companion.getEmpty()) {
                action = (Function0) () -> {
                    onClick.invoke();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(action);
            }
            UiComponents.showDefaultActionButton(label, buttonModifier, true, enabled, icon, (Function0) action, composerImpl, ((dirty << 12) & 57344) | 1835392, 8);
            // The incoming modifier is never applied to the button, and from here on the restart
            // lambda captures Modifier.Companion.
            modifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final Modifier modifierFinal = modifier;
            scope.updateScope((restartComposer, restartForce) -> {
                // changed | 1 sets bit 0, so the restarted call runs its body even when no
                // parameter changed.
                DestinationButton(enabled, onClick, modifierFinal, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
