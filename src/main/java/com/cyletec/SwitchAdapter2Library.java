package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.internal.work.DelegatingWorker;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Set;

/*
 * Library halves of SwitchAdapter2 moved out of it as they stand: kind 10 of its apply (a
 * kotlinx-serialization JSON encoding, JsonCodec being a copy of kotlinx Json, of an Encodings value
 * to UTF-8 bytes), its C(iwd) (a Firebase component factory: the registrar set and the lazily made
 * rx3 instance) and its f(cyf) (a tink primitive constructor wrapping the primitive with its output
 * prefix). No file in the set builds a SwitchAdapter2 (the only builder, Level2's tink key binding,
 * is out of it), so this file stays out of the build.
 */
final class SwitchAdapter2Library {

    private SwitchAdapter2Library() {
    }

    /** SwitchAdapter2.test as it stood: the SDK engine's worker checks. */
    static boolean test(int kind, Object obj) {
        switch (kind) {
            case 12:
                return DelegatingWorker.isServiceRunning((ActivityManager.RunningServiceInfo) obj);
            default:
                return DelegatingWorker.shouldRetry((Throwable) obj);
        }
    }

    /** The default of SwitchAdapter2.apply as it stood: the engine's service name. */
    static Object applyDefault(Object obj) {
        return DelegatingWorker.toServiceName((ActivityManager.RunningServiceInfo) obj);
    }

    static Object apply(Object obj) {
                Encodings encodings = (Encodings) obj;
                CodecHolder.instance.getClass();
                return JsonCodec.instance.encode(encodings).getBytes(Charset.forName("UTF-8"));
    }

    public final Object C(iwd container) {
        Set all = container.b(wn7.a(o10.class));
        rx3 registrar = rx3.b;
        // The lazily created rx3.b is checked again inside the class lock, so a thread that waited
        // for the lock does not replace an instance already stored.
        if (registrar == null) {
            synchronized (rx3.class) {
                registrar = rx3.b;
                if (registrar == null) {
                    registrar = new rx3(0);
                    rx3.b = registrar;
                }
            }
        }
        return new yx1(all, registrar);
    }


    public final Object f(cyf key) throws GeneralSecurityException {
        sl7 keyTemplate = ((x55) key).c;
        x55.k(keyTemplate);
        Integer num = keyTemplate.f;
        y42 primitive = (y42) zv4.d.a(y42.class, keyTemplate.a).a(keyTemplate.c);
        ov6 outputPrefixType = keyTemplate.e;
        // Only LEGACY, CRUNCHY and TINK read num; RAW builds its prefix without it. Any other type
        // is rejected.
        switch (outputPrefixType) {
            case RAW:
                return new j55(primitive, outputPrefixType, pv6.a.b());
            case LEGACY:
            case CRUNCHY:
                return new j55(primitive, outputPrefixType, pv6.a(num).b());
            case TINK:
                return new j55(primitive, outputPrefixType, pv6.b(num).b());
            default:
                throw new GeneralSecurityException("unknown output prefix type " + outputPrefixType.getNumber());
        }
    }


    /**
     * The instance roles of SwitchAdapter2 as they stood (its interfaces, several of them
     * minified library interfaces that stand nowhere); SwitchAdapter2 itself keeps the statics.
     */
    static final class Instance implements Tagged, x51, Predicate, ms3, ClickHandler, lg7, FloatMapper, y5, hh9 {
        public final int kind;

        Instance(int i) {
            this.kind = i;
        }

        @Override
        public final void a(Object obj) {
            ActivityResult activityResult = (ActivityResult) obj;
            // getClass() throws NullPointerException when activityResult is null.
            activityResult.getClass();
        }

        @Override
        public final boolean test(Object obj) {
            throw new IllegalStateException("SwitchAdapter2 kind " + this.kind + " (the SDK engine's worker checks) is in SwitchAdapter2Library");
        }

        @Override
        public final Object apply(Object obj) {
            switch (this.kind) {
                case 10:
                    throw new IllegalStateException("SwitchAdapter2 kind 10 (JSON encoding) is in SwitchAdapter2Library");
                default:
                    throw new IllegalStateException("SwitchAdapter2 kind " + this.kind + " (the SDK engine's service name) is in SwitchAdapter2Library");
            }
        }

        @Override // com.cyletec.FloatMapper
        public final float map(float f) {
            return f;
        }

        @Override // com.cyletec.ClickHandler
        public final boolean clickView(View view) {
            // getClass() makes a null view fail before performClick is called.
            view.getClass();
            return view.performClick();
        }

        @Override
        public final void h(eh9 tab, int i) {
        }

    }
}
