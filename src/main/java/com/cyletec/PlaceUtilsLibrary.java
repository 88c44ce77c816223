package com.cyletec;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.database.Cursor;
import android.graphics.Rect;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Function;

/**
 * The library halves of PlaceUtils (the Compose content-provider and layout composables, a
 * kotlin-reflect chained scope combine, RxJava's half-serializer drain helpers and two shared
 * constants), moved out of it as they stand; nothing in the app calls them, so this file stays out of
 * the build.
 */
abstract class PlaceUtilsLibrary {

    public static final DialogArgsFactory POOL = new DialogArgsFactory(7);

    public static final Object LOCK = new Object();

    public static final void provideState(Modifier item, Function2 content, Composer composer, int arg) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1298353104);
        int dirty = arg;
        // Each parameter has a 3-bit slot in arg: item uses bits 1-2 (mask 6) and content bits 4-5
        // (mask 48). When the caller gives no state, the slot is set to 4 if the value changed,
        // otherwise 2.
        if ((arg & 6) == 0) {
            int local = 2;
            if (composerImpl.changed(item)) {
                local = 4;
            }
            dirty |= local;
        }
        if ((arg & 48) == 0) {
            int local = 16;
            if (composerImpl.changedInstance(content)) {
                local = 32;
            }
            dirty |= local;
        }
        // 19 covers bit 0 and the low bit of each slot. It equals 18 (2+16) only when both
        // parameters are unchanged and bit 0 is clear, and only then is the body skipped.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object proto = composerImpl.rememberedValue();
            // The fa9 is created once, when the slot still holds the empty sentinel, and then
            // reused.
            if (proto == Composer.Companion.getEmpty()) {
                proto = new fa9(Function.g);
                composerImpl.updateRememberedValue(proto);
            }
            // Shifting by 3 moves the slots up one parameter for the callee's extra leading
            // argument, and 1008 keeps slots 2 and 3. For example, item flag 4 becomes 32.
            renderContent((fa9) proto, item, content, composerImpl, (dirty << 3) & 1008);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes with the original arg, not the computed dirty flags.
            endRestartGroup.updateScope(new aa9(item, content, arg));
        }
    }

    public static final void renderContent(fa9 item, Modifier content, Function2 composer, Composer fn, int arg) {
        Composer composerImpl = (Composer) fn;
        composerImpl.startRestartGroup(-511989831);
        int dirty = arg;
        if ((arg & 6) == 0) {
            int local = 2;
            if (composerImpl.changedInstance(item)) {
                local = 4;
            }
            dirty |= local;
        }
        if ((arg & 48) == 0) {
            int local2 = 16;
            if (composerImpl.changed(content)) {
                local2 = 32;
            }
            dirty |= local2;
        }
        if ((arg & 384) == 0) {
            int local3 = 128;
            if (composerImpl.changedInstance(composer)) {
                local3 = 256;
            }
            dirty |= local3;
        }
        // 147 = 128+16+2+1 and 146 = 128+16+2, which means all three parameters are unchanged and
        // bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            int key = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            composerImpl.U(206, f81.e);
            if (composerImpl.getInserting()) {
                o09.z(composerImpl.I);
            }
            Object proto = composerImpl.D();
            f38 cached = proto instanceof f38 ? (f38) proto : null;
            if (cached == null) {
                f38 hVar = new j78(new c81(new androidx.compose.runtime.a(composerImpl, composerImpl.getCompositeKeyHashCode(), composerImpl.q, composerImpl.C, composerImpl.h.t)), -1);
                composerImpl.h0(hVar);
                cached = hVar;
            }
            final androidx.compose.runtime.a ctx = ((c81) cached.a).a;
            CompositionLocalMap proto3 = composerImpl.getCurrentCompositionLocalMap();
            e29 lz = (e29) ctx.f;
            lz.setValue(proto3);
            composerImpl.endReplaceGroup();
            Modifier derived = ComposedModifierKt.materializeModifier(composerImpl, content);
            CompositionLocalMap proto2 = composerImpl.getCurrentCompositionLocalMap();
            final g42 block = g42.j;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(block);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, item.c, item);
            Updater.set(composerImpl, item.d, ctx);
            Updater.set(composerImpl, item.e, composer);
            Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, proto2);
            Updater.init(composerImpl, ComposeUiNodeValues.nodeHook);
            Updater.set(composerImpl, ComposeUiNodeValues.setModifier, derived);
            Updater.setHash(composerImpl, key, ComposeUiNodeValues.setCompositeKeyHash);
            composerImpl.endNode();
            if (composerImpl.A()) {
                composerImpl.startReplaceGroup(-1266202711);
            } else {
                composerImpl.startReplaceGroup(-1259244916);
                boolean changed = composerImpl.changedInstance(item);
                Object proto4 = composerImpl.rememberedValue();
                // op8 is rebuilt when item changed or the slot is empty. Otherwise the remembered
                // one is reused.
                if (changed || proto4 == Composer.Companion.getEmpty()) {
                    proto4 = new op8(item, 2);
                    composerImpl.updateRememberedValue(proto4);
                }
                Function0 function1 = (Function0) proto4;
                ju6 placeholder = composerImpl.M.b.b;
                placeholder.l(wt6.d);
                mrf.i(placeholder, 0, function1);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ba9(item, content, composer, arg));
        }
    }

    /**
     * eu5.b entries are dropped. An empty result returns eu5.b, and a single state is returned
     * unwrapped rather than wrapped in qq0.
     */
    public static fu5 combine(String message, List states) {
        a19 collector = new a19();
        Iterator it = states.iterator();
        while (it.hasNext()) {
            fu5 state = (fu5) it.next();
            if (state != eu5.b) {
                // nested composites are flattened into this one
                if (state instanceof qq0) {
                    ny0.H(collector, ((qq0) state).c);
                } else {
                    collector.add(state);
                }
            }
        }
        int size = collector.a;
        if (size == 0) {
            return eu5.b;
        }
        if (size != 1) {
            Object object = collector.toArray(new fu5[0]);
            return new qq0(message, (fu5[]) object);
        }
        Object object2 = collector.get(0);
        return (fu5) object2;
    }

    public static void drainOnce(mo6 s, AtomicInteger wip, hw errors) {
        // Only the caller that moves wip off zero runs the drain. Other callers just add to the
        // count.
        if (wip.getAndIncrement() == 0) {
            errors.d(s);
        }
    }

    public static void drainError(mo6 s, Throwable exc, AtomicInteger wip, hw errors) {
        // The error is recorded first. The drain runs only if errors.a accepts it.
        if (errors.a(exc) && wip.getAndIncrement() == 0) {
            errors.d(s);
        }
    }

    public static void drainValue(mo6 s, Object t, AtomicInteger wip, hw errors) {
        // The get() check avoids a CAS when busy. The value is emitted directly only while no
        // drain is active.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(t);
            int agg = wip.decrementAndGet();
            // A nonzero count means others signalled during onNext, so the drain takes over.
            if (agg != 0) {
                errors.d(s);
            }
        }
    }

}
