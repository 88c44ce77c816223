/*
 * Provider with two kinds, fixed by the constructor used, that assembles a new object from
 * injected providers on each get call. Kind 0 reads a ScheduledExecutorService, Loader, gce and
 * AdConverter and fills a fresh DatabaseWrapper. Kind 1 wraps its three DoubleCheckProviders as
 * lazies and combines them with two values taken from Settings2.
 */
package com.cyletec;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceFactory11 implements Provider2 {
    /**
     * Holds a ValueSupplier6 for kind 0 and a SourceRef for kind 1, so get casts its result to
     * ScheduledExecutorService or Settings2 to match.
     */
    public final ValueSupplier6 contextProvider;
    public final DoubleCheckProvider firstProvider;
    public final int kind;
    public final DoubleCheckProvider secondProvider;
    public final DoubleCheckProvider thirdProvider;

    public ServiceFactory11(ValueSupplier6 contextProvider, DoubleCheckProvider firstProvider, DoubleCheckProvider secondProvider, DoubleCheckProvider thirdProvider) {
        this.kind = 0;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * The SourceRef comes last in the argument list here but is stored as contextProvider, unlike
     * the kind-0 constructor's order.
     */
    public ServiceFactory11(DoubleCheckProvider firstProvider, DoubleCheckProvider secondProvider, DoubleCheckProvider thirdProvider, SourceRef sourceRef) {
        this.kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.contextProvider = sourceRef;
    }

    public DatabaseWrapper createComponents() {
        qmd instance = rmd.a;
        // rmd.a is passed to Checks.h before any of the providers are read.
        Checks.h(instance);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.contextProvider.get();
        Loader loader = (Loader) this.firstProvider.get();
        gce gceValue = (gce) this.secondProvider.get();
        AdConverter adConverter = (AdConverter) this.thirdProvider.get();
        DatabaseWrapper wrapper = new DatabaseWrapper();
        // Each call creates its own EmptyMessage and AtomicBoolean, so no two wrappers share them.
        wrapper.f = new EmptyMessage();
        wrapper.g = new AtomicBoolean();
        wrapper.a = instance;
        wrapper.b = scheduledExecutorService;
        wrapper.c = loader;
        wrapper.d = gceValue;
        wrapper.e = adConverter;
        return wrapper;
    }

    @Override // com.cyletec.VolumeListener
    public final Object get() {
        switch (this.kind) {
            case 0:
                return createComponents();
            default:
                // The three providers are wrapped lazily instead of being read now, while settings
                // is read immediately and two values are taken from its S() result.
                lof lazy = DoubleCheckProvider.lazy(this.firstProvider);
                lof lazy2 = DoubleCheckProvider.lazy(this.secondProvider);
                lof lazy3 = DoubleCheckProvider.lazy(this.thirdProvider);
                Settings2 settings = (Settings2) this.contextProvider.get();
                return new eve(lazy, lazy2, lazy3, settings.S().z(), settings.S().C());
        }
    }
}
