package com.cyletec;

import android.database.Cursor;
import android.graphics.Rect;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Function;

public abstract class PlaceUtils {

    public static final DialogArgsFactory POOL = new DialogArgsFactory(7);

    public static final Object LOCK = new Object();

    public static final void provideState(gz5 item, Function2 content, z71 composer, int arg) {
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-1298353104);
        int dirty = arg;
        // Each parameter has a 3-bit slot in arg: item uses bits 1-2 (mask 6) and content bits 4-5
        // (mask 48). When the caller gives no state, the slot is set to 4 if the value changed,
        // otherwise 2.
        if ((arg & 6) == 0) {
            int local = 2;
            if (composerImpl.f(item)) {
                local = 4;
            }
            dirty |= local;
        }
        if ((arg & 48) == 0) {
            int local = 16;
            if (composerImpl.h(content)) {
                local = 32;
            }
            dirty |= local;
        }
        // 19 covers bit 0 and the low bit of each slot. It equals 18 (2+16) only when both
        // parameters are unchanged and bit 0 is clear, and only then is the body skipped.
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            Object proto = composerImpl.L();
            // The fa9 is created once, when the slot still holds the empty sentinel, and then
            // reused.
            if (proto == y71.a) {
                proto = new fa9(Function.g);
                composerImpl.g0(proto);
            }
            // Shifting by 3 moves the slots up one parameter for the callee's extra leading
            // argument, and 1008 keeps slots 2 and 3. For example, item flag 4 becomes 32.
            renderContent((fa9) proto, item, content, composerImpl, (dirty << 3) & 1008);
        } else {
            composerImpl.R();
        }
        rx7 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes with the original arg, not the computed dirty flags.
            endRestartGroup.d = new aa9(item, content, arg);
        }
    }

    public static final void renderContent(fa9 item, gz5 content, Function2 composer, z71 fn, int arg) {
        e81 composerImpl = (e81) fn;
        composerImpl.Y(-511989831);
        int dirty = arg;
        if ((arg & 6) == 0) {
            int local = 2;
            if (composerImpl.h(item)) {
                local = 4;
            }
            dirty |= local;
        }
        if ((arg & 48) == 0) {
            int local2 = 16;
            if (composerImpl.f(content)) {
                local2 = 32;
            }
            dirty |= local2;
        }
        if ((arg & 384) == 0) {
            int local3 = 128;
            if (composerImpl.h(composer)) {
                local3 = 256;
            }
            dirty |= local3;
        }
        // 147 = 128+16+2+1 and 146 = 128+16+2, which means all three parameters are unchanged and
        // bit 0 is clear.
        if (composerImpl.O(dirty & 1, (dirty & 147) != 146)) {
            int key = Long.hashCode(composerImpl.T);
            composerImpl.U(206, f81.e);
            if (composerImpl.S) {
                o09.z(composerImpl.I);
            }
            Object proto = composerImpl.D();
            f38 cached = proto instanceof f38 ? (f38) proto : null;
            if (cached == null) {
                f38 hVar = new j78(new c81(new androidx.compose.runtime.a(composerImpl, composerImpl.T, composerImpl.q, composerImpl.C, composerImpl.h.t)), -1);
                composerImpl.h0(hVar);
                cached = hVar;
            }
            final androidx.compose.runtime.a ctx = ((c81) cached.a).a;
            m67 proto3 = composerImpl.l();
            e29 lz = (e29) ctx.f;
            lz.setValue(proto3);
            composerImpl.p(false);
            gz5 derived = fvf.e(composerImpl, content);
            m67 proto2 = composerImpl.l();
            final g42 block = g42.j;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(block);
            } else {
                composerImpl.j0();
            }
            juf.m(composerImpl, item.c, item);
            juf.m(composerImpl, item.d, ctx);
            juf.m(composerImpl, item.e, composer);
            juf.m(composerImpl, u71.d, proto2);
            juf.l(composerImpl, u71.g);
            juf.m(composerImpl, u71.c, derived);
            juf.g(composerImpl, key, u71.f);
            composerImpl.p(true);
            if (composerImpl.A()) {
                composerImpl.X(-1266202711);
            } else {
                composerImpl.X(-1259244916);
                boolean changed = composerImpl.h(item);
                Object proto4 = composerImpl.L();
                // op8 is rebuilt when item changed or the slot is empty. Otherwise the remembered
                // one is reused.
                if (changed || proto4 == y71.a) {
                    proto4 = new op8(item, 2);
                    composerImpl.g0(proto4);
                }
                Function0 function1 = (Function0) proto4;
                ju6 placeholder = composerImpl.M.b.b;
                placeholder.l(wt6.d);
                mrf.i(placeholder, 0, function1);
            }
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }
        rx7 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ba9(item, content, composer, arg);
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

    public static PlaceEntity readPlace(Cursor cursor) {
        // Missing id, latitude or longitude columns throw IllegalArgumentException. address,
        // external_id and icon_type may be null.
        String string = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        String title = StringUtils.getString(cursor, "title");
        String normalizedTitle = StringUtils.getString(cursor, "normalized_title");
        int idx = cursor.getColumnIndexOrThrow("address");
        String address = cursor.isNull(idx) ? null : cursor.getString(idx);
        String type = StringUtils.getString(cursor, "type");
        double latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
        double longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
        int idx2 = cursor.getColumnIndexOrThrow("external_id");
        String externalId = cursor.isNull(idx2) ? null : cursor.getString(idx2);
        int idx3 = cursor.getColumnIndexOrThrow("icon_type");
        String iconType = cursor.isNull(idx3) ? null : cursor.getString(idx3);
        IconLibPlaces value = null;
        // Unlike valueOf, an unmatched icon_type gives null instead of throwing, and the first
        // matching constant wins.
        if (iconType != null) {
            IconLibPlaces[] array = IconLibPlaces.values();
            for (IconLibPlaces item2 : array) {
                boolean result = t99.q(item2.name(), iconType, false);
                if (result) {
                    value = item2;
                    break;
                }
            }
        }
        IconLibPlaces iconLibPlaces = value;
        return new PlaceEntity(string, title, normalizedTitle, address, type, latitude, longitude, externalId, iconLibPlaces);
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

    public abstract Rect getBounds();

    public abstract Integer getPriority();

    public abstract k5f getTarget();
}
