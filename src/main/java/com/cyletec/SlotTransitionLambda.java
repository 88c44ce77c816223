/*
 * Callbacks chosen by kind: six react to a slot state changing between EMPTY and FULL, and one
 * emits a Compose column. Kinds 0–2 fire when a slot goes from EMPTY to FULL, and kinds 3–5 fire
 * when it goes from FULL to EMPTY. Each of these recomputes the via count on the DepDestView
 * target with one of three string arguments set, then animates to the result. Any other kind
 * treats target as a content lambda and lays it out in a column arranged from the top and aligned
 * to the start.
 */
package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SlotTransitionLambda implements Function2 {
    public final int kind;
    public final Object target;

    public SlotTransitionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                SlotState previous = (SlotState) obj;
                SlotState current = (SlotState) obj2;
                previous.getClass();
                current.getClass();
                // Only the EMPTY→FULL change counts; any other pair does nothing here. The first
                // string argument is "" and the other two are null, with trailing argument 6, the
                // same value kind 3 uses for this position.
                if (previous == SlotState.EMPTY && current == SlotState.FULL) {
                    DepDestView.animateViaCount((DepDestView) obj3, DepDestView.computeNumberOfVias((DepDestView) obj3, "", null, null, 6));
                }
                return unitValue;
            case 1:
                SlotState previous2 = (SlotState) obj;
                SlotState current2 = (SlotState) obj2;
                previous2.getClass();
                current2.getClass();
                // Same as kind 0 but for the second position, with trailing argument 5.
                if (previous2 == SlotState.EMPTY && current2 == SlotState.FULL) {
                    DepDestView.animateViaCount((DepDestView) obj3, DepDestView.computeNumberOfVias((DepDestView) obj3, null, "", null, 5));
                }
                return unitValue;
            case 2:
                SlotState previous3 = (SlotState) obj;
                SlotState current3 = (SlotState) obj2;
                previous3.getClass();
                current3.getClass();
                // Same again for the third position, with trailing argument 3.
                if (previous3 == SlotState.EMPTY && current3 == SlotState.FULL) {
                    DepDestView.animateViaCount((DepDestView) obj3, DepDestView.computeNumberOfVias((DepDestView) obj3, null, null, "", 3));
                }
                return unitValue;
            case 3:
                SlotState previous4 = (SlotState) obj;
                SlotState current4 = (SlotState) obj2;
                previous4.getClass();
                current4.getClass();
                // Reverse change, FULL→EMPTY: "full" goes in the first position, which pairs this
                // kind with kind 0.
                if (previous4 == SlotState.FULL && current4 == SlotState.EMPTY) {
                    DepDestView.animateViaCount((DepDestView) obj3, DepDestView.computeNumberOfVias((DepDestView) obj3, "full", null, null, 6));
                }
                return unitValue;
            case 4:
                SlotState previous5 = (SlotState) obj;
                SlotState current5 = (SlotState) obj2;
                previous5.getClass();
                current5.getClass();
                // FULL→EMPTY for the second position, paired with kind 1.
                if (previous5 == SlotState.FULL && current5 == SlotState.EMPTY) {
                    DepDestView.animateViaCount((DepDestView) obj3, DepDestView.computeNumberOfVias((DepDestView) obj3, null, "full", null, 5));
                }
                return unitValue;
            case 5:
                SlotState previous6 = (SlotState) obj;
                SlotState current6 = (SlotState) obj2;
                previous6.getClass();
                current6.getClass();
                // FULL→EMPTY for the third position, paired with kind 2.
                if (previous6 == SlotState.FULL && current6 == SlotState.EMPTY) {
                    DepDestView.animateViaCount((DepDestView) obj3, DepDestView.computeNumberOfVias((DepDestView) obj3, null, null, "full", 3));
                }
                return unitValue;
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // changed is false only when the low two bits equal 2, and forceBit is bit 0. For
                // example, 2 gives changed false and forceBit 0, which lets shouldExecute skip the
                // group, while 0 gives changed true.
                boolean changed = (intValue & 3) != 2;
                int forceBit = intValue & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, forceBit)) {
                    Function3 content = (Function3) obj3;
                    MeasurePolicy componentSpec = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerCore, 0);
                    int keyHash = CompositeKeys.currentHash(composerCore);
                    CompositionLocalMap localValueMap = composerCore.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerCore, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = UiNodeSetters.constructor;
                    // Opens a reusable node group; the matching endNode below must run on every
                    // path that gets here.
                    composerCore.startReusableNode();
                    // A new node is created on first composition; on recomposition the existing
                    // node is reused.
                    if (composerCore.getInserting()) {
                        composerCore.createNode(nodeFactory);
                    } else {
                        composerCore.useNode();
                    }
                    // Node properties are set before the content runs, so children attach to a
                    // column that is already configured.
                    Updater.set(composerCore, UiNodeSetters.setMeasurePolicy, componentSpec);
                    Updater.set(composerCore, UiNodeSetters.setLocalMap, localValueMap);
                    Function2 keyHashSetter = UiNodeSetters.setKeyHash;
                    // Store the key hash when inserting or when it changed
                    if (composerCore.getInserting() || !Intrinsics.areEqual(composerCore.rememberedValue(), keyHash)) {
                        composerCore.updateRememberedValue(keyHash);
                        composerCore.apply(keyHashSetter, keyHash);
                    }
                    Updater.set(composerCore, UiNodeSetters.setModifier, modifier);
                    // The content gets the column scope holder and the composer, and emitting the
                    // children happens in this call.
                    content.invoke(Holder.INSTANCE, composerCore, 6);
                    composerCore.endNode();
                } else {
                    // When skipped, the whole group, children included, stays as it was last
                    // composed.
                    composerCore.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
