package com.cyletec;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Composable body: an outer layout node with position and measure callbacks. Inside it sits a node
 * with offset, scroll, pager gestures, snap, shape and padding that hosts the content.
 */
public final class ContentLayoutRenderer implements ss3 {
    public final tz1 $alignment$delegate;
    public final CardAnchors $cardAnchorsScreenSize;
    public final NodeState $cardState;
    public final k61 $content;
    public final long $contentPadding;
    public final tw6 $padding;
    public final gz5 $pagerGestureModifier;
    public final du8 $pagerListState;
    public final CoroutineScope $scope;
    public final long $snapSpringForce;
    public final j36 $snapState;

    public ContentLayoutRenderer(tz1 alignmentDelegate, j36 snapState, NodeState cardState, CardAnchors cardAnchors, gz5 pagerGestureModifier, du8 pagerListState, long snapSpringForce, tw6 padding, CoroutineScope scope, long contentPadding, k61 content) {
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
        z71 composer = (z71) obj2;
        int intValue = (Integer) obj3;
        boxScope.getClass();
        // Bits 1–2 of the changed flags describe boxScope. They are filled in only if the caller
        // left them at 0: 4 means changed, 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((e81) composer).f(boxScope) ? 4 : 2;
        }
        // The body may be skipped only if (intValue & 0x13) == 18. For example, 18 can skip; 20
        // (masked to 16) and 19 (force bit) must compose.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int force = intValue & 1;
        e81 composerImpl = (e81) composer;
        boolean executing = composerImpl.O(force, shouldCompose);
        Unit unit = Unit.INSTANCE;
        if (executing) {
            lg0 alignedElement = new lg0(b44.f, true);
            tz1 alignment = this.$alignment$delegate;
            boolean alignmentChanged = composerImpl.f(alignment);
            Object positionCallback = composerImpl.L();
            j36 snapState = this.$snapState;
            ex2 empty = y71.a;
            // Remembered values are positional slots: L reads the next slot, and g0 replaces it
            // when keys changed or the slot is empty. The order of L and g0 calls must stay the
            // same on every composition.
            if (alignmentChanged || positionCallback == empty) {
                positionCallback = new CardStateCallback(12, alignment, snapState);
                composerImpl.g0(positionCallback);
            }
            gz5 outerModifier = wpf.f(alignedElement, (Function1) positionCallback);
            zr5 outerPolicy = ng0.d(b44.b, false);
            int hashCode = Long.hashCode(composerImpl.T);
            m67 localMap = composerImpl.l();
            gz5 outerMaterialized = fvf.e(composerImpl, outerModifier);
            v71.N.getClass();
            g42 nodeFactory = u71.b;
            // Starts a layout node: inserting creates it, otherwise the existing one is reused.
            // Policy, locals, key hash and modifier are then applied; the node is closed by
            // p(true) at the end.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.j0();
            }
            p setMeasurePolicy = u71.e;
            juf.m(composerImpl, setMeasurePolicy, outerPolicy);
            p setLocalMap = u71.d;
            juf.m(composerImpl, setLocalMap, localMap);
            Integer hashCodeValue = hashCode;
            p setCompositeKeyHash = u71.f;
            juf.g(composerImpl, hashCodeValue, setCompositeKeyHash);
            kh applyCompositeKeyHash = u71.g;
            juf.l(composerImpl, applyCompositeKeyHash);
            p setModifier = u71.c;
            juf.m(composerImpl, setModifier, outerMaterialized);
            cb0 bottomCenter = b44.c;
            // A bitwise | is needed so that both change checks run; each check consumes composer
            // state, and skipping one would shift later comparisons.
            boolean cardChanged = composerImpl.h(nodeState) | composerImpl.f(alignment);
            Object globalPositionCallback = composerImpl.L();
            if (cardChanged || globalPositionCallback == empty) {
                globalPositionCallback = new CardPositionCallback(nodeState, alignment, snapState, 3);
                composerImpl.g0(globalPositionCallback);
            }
            Function1 onPositioned = (Function1) globalPositionCallback;
            gz5 nestedModifier = dz5.b;
            gz5 positioned = wpf.f(nestedModifier, onPositioned);
            boolean layoutChanged = composerImpl.h(nodeState) | composerImpl.f(alignment);
            Object measure = composerImpl.L();
            if (layoutChanged || measure == empty) {
                measure = new CardLayoutMeasure(nodeState, snapState, alignment);
                composerImpl.g0(measure);
            }
            gz5 laidOut = eof.c(positioned, (ss3) measure);
            boolean offsetChanged = composerImpl.h(nodeState);
            Object offsetCallback = composerImpl.L();
            if (offsetChanged || offsetCallback == empty) {
                offsetCallback = new CardStateCallback(10, nodeState, snapState);
                composerImpl.g0(offsetCallback);
            }
            Function1 offsetFunction = (Function1) offsetCallback;
            gz5 offsetModifier = laidOut.e(new hq6(offsetFunction));
            // The expanded and collapsed branches use different group keys, so their remembered
            // slots never mix when expansion toggles.
            if ((Boolean) ((e29) expandedState).getValue()) {
                composerImpl.X(949131648);
                av6 vertical = av6.Vertical;
                boolean scrollChanged = composerImpl.f(scrollState);
                Object connection = composerImpl.L();
                if (scrollChanged || connection == empty) {
                    av6 orientation = av6.Vertical;
                    CardStateCallback flingCallback = new CardStateCallback(11, this.$scope, nodeState);
                    scrollState.getClass();
                    orientation.getClass();
                    CardNestedScrollConnection nestedScrollConnection = new CardNestedScrollConnection(scrollState, flingCallback, orientation);
                    composerImpl.g0(nestedScrollConnection);
                    connection = nestedScrollConnection;
                }
                nestedModifier = hpf.e(nestedModifier, (h66) connection);
                composerImpl.p(false);
            } else {
                composerImpl.X(169186506);
                composerImpl.p(false);
            }
            // Scrolling is enabled only when expanded and more than one card is present; with one
            // card, the nested connection alone handles scrolling.
            gz5 scrollableModifier = pf1.h(offsetModifier.e(nestedModifier), scrollState, av6.Vertical, (Boolean) ((e29) expandedState).getValue() && nodeState.cards.size() > 1);
            Object touchHandler = composerImpl.L();
            // Remembered once with no keys; a new handler object would restart pointer input on
            // every recomposition.
            if (touchHandler == empty) {
                touchHandler = ScrollTouchConsumer.INSTANCE;
                composerImpl.g0(touchHandler);
            }
            // unit is a constant key, so pointer input never restarts for key changes.
            gz5 eatScrollTouches = lc9.a(scrollableModifier, unit, (PointerInputEventHandler) touchHandler);
            gz5 clippedModifier = ptf.e(sg0.a.a(eatScrollTouches, bottomCenter).e(this.$pagerGestureModifier), this.$pagerListState);
            iu0 shape = uqf.a;
            gz5 innerModifier = dqf.f(a16.a(clippedModifier, this.$snapSpringForce, shape), this.$padding);
            zr5 innerPolicy = ng0.d(bottomCenter, false);
            int innerHashCode = Long.hashCode(composerImpl.T);
            m67 innerLocalMap = composerImpl.l();
            gz5 innerMaterialized = fvf.e(composerImpl, innerModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.j0();
            }
            juf.m(composerImpl, setMeasurePolicy, innerPolicy);
            juf.m(composerImpl, setLocalMap, innerLocalMap);
            pk1.u(innerHashCode, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            juf.m(composerImpl, setModifier, innerMaterialized);
            kvf.a(gga.a.a(new ry0(this.$contentPadding)), vuf.e(-143177048, new ComposableContentLambda(2, this.$content, cardAnchors), composerImpl), composerImpl, 56);
            // The two p(true) calls close the inner node and then the outer node, in reverse order
            // of opening.
            composerImpl.p(true);
            composerImpl.p(true);
            return unit;
        }
        // Skipped composition: the group keeps its previous output.
        composerImpl.R();
        return unit;
    }
}
