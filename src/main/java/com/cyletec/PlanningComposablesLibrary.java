package com.cyletec;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfyu;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The part of PlanningComposables that is a Play-services ads internal (a blocking poll for a
 * result on a worker's queue), moved here as it stood: nothing in the tree calls it, and the
 * classes it names (zzfyu, w4d, ope, bb) stand nowhere. Kept out of the build.
 */
public final class PlanningComposablesLibrary {

    private PlanningComposablesLibrary() {
    }

    /**
     * Waits at most 50000 ms for a result on task.f. If nothing arrived in time or the wait was
     * interrupted, a new zzfyu is returned, so the result is never null. state.e is changed only
     * when a result arrived.
     */
    public static zzfyu pollResult(Context context, w4d options, String str, String str2, ope state) {
        bb task = new bb(context, options, str, str2, state);
        zzfyu result;
        try {
            result = (zzfyu) ((LinkedBlockingQueue) task.f).poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            task.l(2009, task.a, e);
            result = null;
        }
        // This runs on every path, including timeout and interruption.
        task.l(3004, task.a, null);
        if (result != null) {
            if (result.c == 7) {
                state.e = 3;
            } else {
                state.e = 2;
            }
        }
        return result == null ? new zzfyu() : result;
    }

    // PlanningComposables.drawFramedContent (an arc layout over k61 content, ScrollStateHolder and ArcLayoutPolicy;
    // nothing calls it), moved here as it stood.
    public static final void drawFramedContent(float f, k61 content, Composer composer, int i) {
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(1214021696);
        int changed = (startRestartGroup.changed(f) ? 32 : 16) | i;
        // f sets bit 32 or 16. The second argument is false only when bits 16 and 128 are set and
        // bit 1 is clear (mask 145, value 144).
        if (startRestartGroup.shouldExecute((changed & 145) != 144, changed & 1)) {
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The holder is created only when nothing is stored yet and is reused afterwards,
                // whatever f is.
                rememberedValue = new ScrollStateHolder();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) rememberedValue;
            boolean z = (changed & 112) == 32;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            // The ArcLayoutPolicy is rebuilt whenever bits 112 of changed equal 32, i.e. f took
            // its 32 branch, so it never keeps an old f.
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new ArcLayoutPolicy(f);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            MeasurePolicy arcLayoutPolicy = (MeasurePolicy) rememberedValue2;
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rememberCachedValueWithKey = ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNodeValues.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, ComposeUiNodeValues.setMeasurePolicy, arcLayoutPolicy);
            Updater.set(startRestartGroup, ComposeUiNodeValues.setResolvedCompositionLocals, currentLocalMap);
            Updater.setHash(startRestartGroup, hashCode, ComposeUiNodeValues.setCompositeKeyHash);
            Updater.init(startRestartGroup, ComposeUiNodeValues.nodeHook);
            Updater.set(startRestartGroup, ComposeUiNodeValues.setModifier, rememberCachedValueWithKey);
            content.f(scrollStateHolder, startRestartGroup, 54);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // r() can return null, and then no FramedContentUpdate is stored.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                drawFramedContent(f, content, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
