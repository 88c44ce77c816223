/*
 * Resolves typefaces through a shared cache. load shifts the requested weight by settings.a and
 * builds a saa key; getOrLoad returns a cached vaa while its b() is true and otherwise loads a
 * fresh one. The cache lock is held only around map reads and writes, never during the load
 * itself.
 */
package com.cyletec;

public final class TypefaceLoader implements Marker25 {
    public final d66 cache;
    public final jj settings;
    public final ij provider;
    public final SwitchCallback loaderCallback;
    public final vj3 lruCache;
    public final ServiceHolder lock;

    public TypefaceLoader(ij ijVar, jj jjVar) {
        d66 sharedCache = SharedCaches.a;
        vj3 vj3Var = new vj3(SharedCaches.b);
        ServiceHolder serviceHolder = new ServiceHolder(25);
        this.provider = ijVar;
        this.settings = jjVar;
        this.cache = sharedCache;
        this.lruCache = vj3Var;
        this.lock = serviceHolder;
        this.loaderCallback = new SwitchCallback(this, 7);
    }

    public final vaa getOrLoad(saa family) {
        d66 cache = this.cache;
        y loader = new y(24, this, family);
        synchronized ((ContextDispatcher) cache.b) {
            vaa vaaVar = (vaa) ((vi5) cache.c).f(family);
            if (vaaVar != null) {
                // A cached result whose b() is false is evicted with k, so the code below loads it
                // again.
                if (vaaVar.b()) {
                    return vaaVar;
                }
                vaa vaaVar2 = (vaa) ((vi5) cache.c).k(family);
            }
        }
        vaa invoke;
        try {
            // Runs outside the lock so a slow load does not block other lookups; a failure is
            // reported through FunctionalAdapter2.failWithCause and yields null.
            invoke = (vaa) loader.invoke(new f0a(4, cache, family));
        } catch (Exception e) {
            FunctionalAdapter2.failWithCause("Could not load font", e);
            return null;
        }
        synchronized ((ContextDispatcher) cache.b) {
            // Another thread may have stored this family during the load; its entry is kept, and
            // only a result with b() true is cached.
            if (((vi5) cache.c).f(family) == null && invoke.b()) {
                ((vi5) cache.c).j(family, invoke);
            }
        }
        return invoke;
    }

    public final vaa load(FontFamilies familyType, rk3 weight, int style, int loadingStrategy) {
        jj settings = this.settings;
        settings.getClass();
        int i = settings.a;
        rk3 rk3Var;
        // Offsets of 0 or Integer.MAX_VALUE leave the weight unchanged; otherwise weight 400 with
        // offset 300 becomes 700, and the sum passes through xuf.c with bounds 1 and 1000.
        if (i != 0 && i != Integer.MAX_VALUE) {
            int adjustedWeight = xuf.c(weight.a + i, 1, 1000);
            rk3Var = new rk3(adjustedWeight);
        } else {
            rk3Var = weight;
        }
        this.provider.getClass();
        return getOrLoad(new saa(familyType, rk3Var, style, loadingStrategy, null));
    }
}
