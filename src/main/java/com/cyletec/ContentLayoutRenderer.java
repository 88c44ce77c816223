/*
 * Composable body that runs inside a box scope and emits two nested layout nodes. The outer node
 * is a top-start box carrying a centered lg0 element and a remembered position callback. The inner
 * node is a top-center box whose modifier chains position, measure and offset callbacks, an
 * optional nested-scroll connection, scrolling on scrollState, a touch consumer, the pager gesture
 * modifier, a background and padding. It hosts $content through kvf.a. Each callback object is
 * remembered in the composer and rebuilt only when what it captures changes, so the order of
 * rememberedValue and changed calls must stay the same on every composition.
 */
package com.cyletec;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContentLayoutRenderer implements ss3 {
    public final tz1 $alignment$delegate;
    public final CardAnchors $cardAnchorsScreenSize;
    public final NodeState $cardState;
    public final k61 $content;
    public final long $contentPadding;
    public final tw6 $padding;
    public final Modifier $pagerGestureModifier;
    public final du8 $pagerListState;
    public final CoroutineScope $scope;
    public final long $snapSpringForce;
    public final j36 $snapState;

    public ContentLayoutRenderer(tz1 alignmentDelegate, j36 snapState, NodeState cardState, CardAnchors cardAnchors, Modifier pagerGestureModifier, du8 pagerListState, long snapSpringForce, tw6 padding, CoroutineScope scope, long contentPadding, k61 content) {
        this.$alignment$delegate = alignmentDelegate;
        this.$snapState = snapState;
        this.$cardState = cardState;
        this.$cardAnchorsScreenSize = cardAnchors;
        this.$pagerGestureModifier = pagerGestureModifier;
        this.$pagerListState = pagerListState;
        this.$snapSpringForce = snapSpringForce;
        this.$padding = padding;
        this.$scope = scope;
        this.$contentPadding = contentPadding;
        this.$content = content;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        NodeState nodeState = this.$cardState;
        uda scrollState = nodeState.scrollState;
        CardAnchors cardAnchors = this.$cardAnchorsScreenSize;
        j36 expandedState = cardAnchors.isExpanded;
        ug0 boxScope = (ug0) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        boxScope.getClass();
        // Bits 2 and 4 are filled in only when neither is set: 4 if boxScope changed since the
        // last composition, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(boxScope) ? 4 : 2;
        }
        // 0x13 masks bits 1, 2 and 16, and skipping is allowed only when they read exactly 18. For
        // example, 18 gives false, while 19 (bit 1 set) and 20 (bit 4 instead of 2) give true.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int force = intValue & 1;
        Composer composerImpl = (Composer) composer;
        boolean executing = composerImpl.shouldExecute(shouldCompose, force);
        Unit unit = Unit.INSTANCE;
        if (executing) {
            lg0 alignedElement = new lg0(Alignment.Companion.getCenter(), true);
            tz1 alignment = this.$alignment$delegate;
            boolean alignmentChanged = composerImpl.changed(alignment);
            Object positionCallback = composerImpl.rememberedValue();
            j36 snapState = this.$snapState;
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only when alignment changes or the slot is still empty on first composition;
            // otherwise the same callback instance is reused.
            if (alignmentChanged || positionCallback == empty) {
                positionCallback = new CardStateCallback(12, alignment, snapState);
                composerImpl.updateRememberedValue(positionCallback);
            }
            Modifier outerModifier = wpf.f(alignedElement, (Function1) positionCallback);
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The hash and locals are read before startReusableNode; the setters after it apply
            // them to the node just created or reused.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, outerPolicy);
            Function2 setLocalMap = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(composerImpl, setLocalMap, localMap);
            Integer hashCodeValue = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(composerImpl, hashCodeValue, setCompositeKeyHash);
            kh applyCompositeKeyHash = ComposeUiNodeValues.nodeHook;
            Updater.init(composerImpl, applyCompositeKeyHash);
            Function2 setModifier = ComposeUiNodeValues.setModifier;
            Updater.set(composerImpl, setModifier, outerMaterialized);
            // Top-center alignment, used both by sg0.a.a on the inner modifier and by the inner
            // box's measure policy.
            Alignment bottomCenter = Alignment.Companion.getTopCenter();
            // | instead of || so both changed calls always run: each reads the next composer slot,
            // and skipping one would shift every later remembered value.
            boolean cardChanged = composerImpl.changedInstance(nodeState) | composerImpl.changed(alignment);
            Object globalPositionCallback = composerImpl.rememberedValue();
            if (cardChanged || globalPositionCallback == empty) {
                globalPositionCallback = new CardPositionCallback(nodeState, alignment, snapState, 3);
                composerImpl.updateRememberedValue(globalPositionCallback);
            }
            Function1 onPositioned = (Function1) globalPositionCallback;
            Modifier nestedModifier = Modifier.Companion;
            Modifier positioned = wpf.f(nestedModifier, onPositioned);
            // The same two keys again, checked separately because each changed call occupies its
            // own slot.
            boolean layoutChanged = composerImpl.changedInstance(nodeState) | composerImpl.changed(alignment);
            Object measure = composerImpl.rememberedValue();
            if (layoutChanged || measure == empty) {
                measure = new CardLayoutMeasure(nodeState, snapState, alignment);
                composerImpl.updateRememberedValue(measure);
            }
            // Chain order is the position callback, then eof.c with the remembered measure object,
            // then the offset from offsetCallback.
            Modifier laidOut = eof.c(positioned, (ss3) measure);
            // Keyed on nodeState alone, so the offset callback survives alignment changes.
            boolean offsetChanged = composerImpl.changedInstance(nodeState);
            Object offsetCallback = composerImpl.rememberedValue();
            if (offsetChanged || offsetCallback == empty) {
                offsetCallback = new CardStateCallback(10, nodeState, snapState);
                composerImpl.updateRememberedValue(offsetCallback);
            }
            Function1 offsetFunction = (Function1) offsetCallback;
            Modifier offsetModifier = androidx.compose.foundation.layout.OffsetKt.offset(laidOut, offsetFunction);
            // The expanded path sits in a replace group with its own key, so toggling expansion
            // adds or drops the remembered connection without shifting later slots.
            if ((Boolean) ((e29) expandedState).getValue()) {
                composerImpl.startReplaceGroup(949131648);
                av6 vertical = av6.Vertical;
                // Rebuilt when scrollState changes; the fling callback inside captures $scope and
                // nodeState.
                boolean scrollChanged = composerImpl.changed(scrollState);
                Object connection = composerImpl.rememberedValue();
                if (scrollChanged || connection == empty) {
                    av6 orientation = av6.Vertical;
                    CardStateCallback flingCallback = new CardStateCallback(11, this.$scope, nodeState);
                    scrollState.getClass();
                    orientation.getClass();
                    CardNestedScrollConnection nestedScrollConnection = new CardNestedScrollConnection(scrollState, flingCallback, orientation);
                    composerImpl.updateRememberedValue(nestedScrollConnection);
                    connection = nestedScrollConnection;
                }
                nestedModifier = hpf.e(nestedModifier, (h66) connection);
                composerImpl.endReplaceGroup();
            } else {
                // An empty group with a different key for the collapsed path; nestedModifier stays
                // Modifier.Companion.
                composerImpl.startReplaceGroup(169186506);
                composerImpl.endReplaceGroup();
            }
            // The flag passed to pf1.h is true only when expanded and nodeState.cards has two or
            // more entries; collapsed, or a single card, gives false.
            Modifier scrollableModifier = pf1.h(offsetModifier.e(nestedModifier), scrollState, av6.Vertical, (Boolean) ((e29) expandedState).getValue() && nodeState.cards.size() > 1);
            Object touchHandler = composerImpl.rememberedValue();
            // No key: the consumer is stored once and reused on every later composition.
            if (touchHandler == empty) {
                touchHandler = ScrollTouchConsumer.INSTANCE;
                composerImpl.updateRememberedValue(touchHandler);
            }
            Modifier eatScrollTouches = lc9.a(scrollableModifier, unit, (PointerInputEventHandler) touchHandler);
            // sg0.a.a with top-center alignment comes before the pager gesture modifier, and ptf.e
            // with $pagerListState wraps both.
            Modifier clippedModifier = ptf.e(sg0.a.a(eatScrollTouches, bottomCenter).e(this.$pagerGestureModifier), this.$pagerListState);
            iu0 shape = uqf.a;
            // $snapSpringForce goes to BackgroundModifiers.background with shape uqf.a, and
            // $padding goes to dqf.f around the result.
            Modifier innerModifier = dqf.f(BackgroundModifiers.background(clippedModifier, this.$snapSpringForce, shape), this.$padding);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bottomCenter, false);
            int innerHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, innerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, innerPolicy);
            Updater.set(composerImpl, setLocalMap, innerLocalMap);
            // The same hash, init and modifier steps as the outer node, with hash and init done in
            // one call.
            Updater.setKeyHashAndInit(innerHashCode, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            Updater.set(composerImpl, setModifier, innerMaterialized);
            // $contentPadding is wrapped in ry0 and passed through gga.a.a; the remembered content
            // lambda captures $content together with cardAnchors.
            kvf.a(gga.a.a(new ry0(this.$contentPadding)), ComposableLambdaKt.rememberComposableLambda(-143177048, true, new ComposableContentLambda(2, this.$content, cardAnchors), composerImpl, 54), composerImpl, 56);
            // The first endNode closes the inner box and the second the outer, matching the two
            // startReusableNode calls in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
            return unit;
        }
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
