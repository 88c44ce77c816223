/*
 * Compose UI for the details of a map point of interest: a full-width padded box aligned
 * bottom-start, whose content depends on the runtime subtype of PoiDto. Each subtype goes to its
 * own composable inside its own replace group, which receives poiDto, poiType and their change
 * flags. A restart scope captures the same arguments so Compose can rerun this scope alone.
 */
package com.cyletec;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;
import kotlin.collections.CollectionsKt;

public abstract class MapPoiComposables {

    /**
     * Parameter i carries the caller's change flags: bit 0 goes to shouldExecute, bits 1 to 3
     * describe poiDto and bits 4 to 6 describe poiType. i2 adds this composer's own comparisons to
     * them.
     */
    public static void PoiDetails(PoiDto poiDto, MapPoiType poiType, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2091072784);
        int i2 = i;
        // When the caller left poiDto's two state bits at 0 (unknown), poiDto is compared here,
        // with changedInstance if bit 8 is set and changed otherwise. The result is recorded as 4
        // for changed or 2 for same.
        if ((i & 6) == 0) {
            i2 |= ((i & 8) == 0 ? composerImpl.changed(poiDto) : composerImpl.changedInstance(poiDto)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            // Same test for poiType one slot up: bits 48 mean unknown, 64 selects the identity
            // check, and 32 or 16 record changed or same; 64 & i & 64 equals i & 64.
            i2 |= ((64 & i & 64) == 0 ? composerImpl.changed(poiType) : composerImpl.changedInstance(poiType)) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and both "same" bits, so it equals 18 only when both arguments are
        // the same and bit 0 is clear. Example: poiDto changed and poiType same give i2 = 4 | 16 =
        // 20, and 20 & 19 = 16, so true is passed.
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Modifier modifierFillMaxWidth = SizeModifiers.fillMaxWidth;
            Modifier applyPaddingAllDefaults = Paddings.padding(modifierFillMaxWidth, 0.0f, 2.0f, 0.0f, 0.0f, 13);
            Modifier applySymmetricPaddingDefaults = Paddings.symmetric(applyPaddingAllDefaults, 8f, 0.0f, 2);
            // Box layout with content at bottom-start and propagateMinConstraints false.
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
            // The composite key hash is a long, and Long.hashCode folds it into the int the node
            // stores.
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            // Materialized against this composer so composed modifier elements resolve with the
            // current composition locals.
            Modifier composedModifierValue = ComposedModifierKt.materializeModifier(composerImpl, applySymmetricPaddingDefaults);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            // Starts the box's layout node: a new one is built with the constructor only while
            // inserting, otherwise the existing node is reused, and the setters below then update
            // it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.setMeasurePolicy, boxMeasurePolicy);
            Updater.set(composerImpl, UiNodeSetters.setLocalMap, compositionLocalMap);
            Updater.setHash(composerImpl, compositeKeyHash, UiNodeSetters.setKeyHash);
            Updater.init(composerImpl, UiNodeSetters.assertion);
            Updater.set(composerImpl, UiNodeSetters.setModifier, composedModifierValue);
            // Subtypes are tested in this order, each with its own replace group key, so switching
            // subtype replaces the group's content instead of reusing slots from another branch.
            if (poiDto instanceof PoiDto.BikeParking) {
                composerImpl.startReplaceGroup(809702489);
                PoiDto.BikeParking poiDto2 = (PoiDto.BikeParking) poiDto;
                // The bike parking's content (BikeParkingComposables stands nowhere): its opening
                // hours, then its attributes (the capacity among them) and provider link.
                OpeningHintsKt.ComposeHoursDto(poiDto2.getOpeningHours(), composerImpl, 8);
                // (i2 & 14) and (i2 & 112) keep each argument's flags in the slot it takes in the
                // callee, which has the same parameter order.
                TripComposables.showPoiAttributes(
                        poiDto2,
                        poiType,
                        composerImpl,
                        (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                composerImpl.endReplaceGroup();
            } else {
                if (poiDto instanceof PoiDto.BikeSharing) {
                    composerImpl.startReplaceGroup(809704537);
                    PoiDto.BikeSharing bikeSharing = (PoiDto.BikeSharing) poiDto;
                    BikeSharingComposablesKt.showBikeSharingPoi(bikeSharing, poiType, composerImpl, (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                    composerImpl.endReplaceGroup();
                } else {
                    if (poiDto instanceof PoiDto.CarSharing) {
                        composerImpl.startReplaceGroup(809706552);
                        PoiDto.CarSharing carSharing = (PoiDto.CarSharing) poiDto;
                        CarSharingComposables.CarSharingPoi(carSharing, poiType, composerImpl, (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                        composerImpl.endReplaceGroup();
                    } else {
                        if (poiDto instanceof PoiDto.ParkRail) {
                            composerImpl.startReplaceGroup(-668831811);
                            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            // A null check of the composition's context (AccessibilityUtils has no check).
                            context.getClass();
                            composerImpl.startReplaceGroup(-668599404);
                            PoiDto.ParkRail parkRail = (PoiDto.ParkRail) poiDto;
                            // The cast requires poiType to be a MapPoiType.Poi.ParkAndRail or it
                            // throws ClassCastException. Flags shift three bits up, moving
                            // poiDto's to mask 112 and poiType's to mask 896, and 6 fills the
                            // lowest slot. With i2 = 20 that gives 32 | 128 | 6 = 166.
                            ParkRailComposables.ParkRailDetails(parkRail, (MapPoiType.Poi.ParkAndRail) poiType, composerImpl, ((i2 << 3) & 896) | ((0 /* PoiDto.$stable: no Compose compiler plugin builds it */ << 3) | 6 | ((i2 << 3) & 112)));
                            composerImpl.endReplaceGroup();
                            // Closes both groups opened for this branch, the inner one first.
                            composerImpl.endReplaceGroup();
                        } else {
                            if (poiDto instanceof PoiDto.OnDemand) {
                                composerImpl.startReplaceGroup(809720022);
                                PoiDto.OnDemand onDemand = (PoiDto.OnDemand) poiDto;
                                // OnDemandComposables stands nowhere: its operation hours, then its
                                // attributes and provider link.
                                OpeningHintsKt.ComposeHoursDto(onDemand.getOperationHours(), composerImpl, 8);
                                TripComposables.showPoiAttributes(onDemand, poiType, composerImpl, (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                                composerImpl.endReplaceGroup();
                            } else {
                                if (poiDto instanceof PoiDto.Insa) {
                                    composerImpl.startReplaceGroup(809721746);
                                    PoiDto.Insa insa = (PoiDto.Insa) poiDto;
                                    PoiInsaComposable.PoiInsaContent(insa, poiType, composerImpl, (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                                    composerImpl.endReplaceGroup();
                                } else {
                                    if (poiDto instanceof PoiDto.Osm) {
                                        composerImpl.startReplaceGroup(809723313);
                                        PoiDto.Osm osm = (PoiDto.Osm) poiDto;
                                        // OsmComposables stands nowhere: the POI's attributes and provider link.
                                        TripComposables.showPoiAttributes(osm, poiType, composerImpl, (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                                        composerImpl.endReplaceGroup();
                                    } else {
                                        if (poiDto instanceof PoiDto.Generic) {
                                            composerImpl.startReplaceGroup(809724981);
                                            PoiDto.Generic generic = (PoiDto.Generic) poiDto;
                                            // GenericPoiComposables stands nowhere: the POI's attributes and provider link.
                                            TripComposables.showPoiAttributes(generic, poiType, composerImpl, (i2 & 112) | (0 /* PoiDto.$stable: no Compose compiler plugin builds it */ | (i2 & 14)));
                                            composerImpl.endReplaceGroup();
                                        } else {
                                            // Reached for any PoiDto subtype not matched above.
                                            composerImpl.startReplaceGroup(809701921);
                                            composerImpl.endReplaceGroup();
                                            Assertions.unreachable();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Closes the box node after its chosen content has been emitted.
            composerImpl.endNode();
        } else {
            // When execution is not needed, the group's previous output is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        // endRestartGroup returns null when no restart is needed for this scope, and then nothing
        // is registered.
        if (restartScope == null) {
            return;
        }
        // The lambda captures poiDto, poiType and the caller's flags i rather than i2, and becomes
        // the block Compose runs when it recomposes this scope alone.
        restartScope.updateScope(new PoiComposableLambda(poiDto, poiType, i, 0));
    }
}
