/*
 * Composable body that draws a surface-styled Box. It derives a surface color from the base color
 * and elevation, turns the padding into pixels, chains surface, semantics and pointer-input
 * modifiers, and emits one layout node with a top-start Box measure policy before running the
 * content lambda inside it. When the composer reports nothing to do, it skips the whole group
 * instead.
 */
package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are captured once; invoke reads them on every recomposition.
 */
public final class ComposableBoxContent implements Function2 {

    public final Modifier modifier;
    public final Scheduler3 style;
    public final long color;
    public final float elevation;
    public final AlignmentSpec alignment;
    public final float padding;
    public final Function2 content;

    public ComposableBoxContent(Modifier modifier, Scheduler3 style, long color, float elevation, AlignmentSpec alignment, float padding, Function2 content) {
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.elevation = elevation;
        this.alignment = alignment;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A low two-bit value of 2 marks unchanged inputs: a mask of 2 gives changed = false so
        // shouldExecute may skip, while 0, 1 or 3 gives true.
        boolean changed = (intValue & 3) != 2;
        Composer composable = (Composer) composer;
        Unit2 unit = Unit2.INSTANCE;

        if (composable.shouldExecute(changed, intValue & 1)) {
            long surfaceColor = SurfaceHelpers.colorAtElevation(this.color, this.elevation, composable);
            Object density = composable.consume(CompositionLocals2.density);
            // The padding is converted with the current density, so the pixel value follows the
            // screen density.
            float paddingPx = ((Density2) density).toPx(this.padding);
            Modifier surfaceModifier = SurfaceHelpers.surfaceModifier(this.modifier, this.style, surfaceColor, this.alignment, paddingPx);
            // rememberedValue reads the next slot in order, so this remember and the one below
            // must run in the same order on every pass. The empty marker means first composition,
            // when the value is created and stored.
            Object remembered = composable.rememberedValue();
            CacheFactory cacheFactory = Defaults9.empty;
            if (remembered == cacheFactory) {
                remembered = new IndexedCallback(8);
                composable.updateRememberedValue(remembered);
            }
            BooleanCallback booleanCallback = (BooleanCallback) remembered;
            AtomicInteger lastId = SemanticsIds.lastId;
            Modifier semanticsModifier = surfaceModifier.then(new SemanticsElement(booleanCallback, false));
            Object handler = composable.rememberedValue();
            if (handler == cacheFactory) {
                // The handler object is stored once and the key unit never changes, so
                // recomposition does not restart the pointer input.
                handler = PointerEventHandler.instance;
                composable.updateRememberedValue(handler);
            }
            Modifier pointerModifier = PointerInputModifiers.pointerInput(semanticsModifier, unit, (PointerInputEventHandler) handler);
            // Top-start alignment; the second argument passes the box's minimum constraints on to
            // its children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            int keyHash = MathClamp.compositeKeyHash(composable);
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composable, pointerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.constructor;
            // On first insertion a node is created from the factory; on later passes the existing
            // node is reused.
            composable.startNode();
            if (composable.getInserting()) {
                composable.createNode(nodeFactory);
            } else {
                composable.useNode();
            }

            Updaters.set(composable, UiNodeSetters.setMeasurePolicy, measurePolicy);
            Updaters.set(composable, UiNodeSetters.setLocalMap, localMap);
            Function2 keyHashUpdater = UiNodeSetters.setKeyHash;
            // The key hash is applied only when inserting or when it differs from the remembered
            // one, so an unchanged value is not written again.
            if (composable.getInserting() || !Intrinsics.areEqual(composable.rememberedValue(), keyHash)) {
                composable.updateRememberedValue(keyHash);
                composable.apply(keyHashUpdater, keyHash);
            }
            Updaters.set(composable, UiNodeSetters.setModifier, modifier2);
            // Content runs between startNode and endNode so its nodes become children of this box;
            // 0 passes no change information.
            this.content.invoke(composable, 0);
            composable.endNode(true);
            return unit;
        }
        // Nothing to do, so the group's stored output is kept as it is.
        composable.skipToGroupEnd();
        return unit;
    }
}
