package com.cyletec;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Kinds 8 and 15 of ServiceFactory3 (the ads SDK's forwarding listener and its event repository),
 * moved out of it as they stand; nothing in the app builds those kinds, so this file stays out of
 * the build with the rest of that copy.
 */
final class ServiceFactory3Library {
    public final int type;
    public final DoubleCheckProvider firstProvider;
    public final DoubleCheckProvider secondProvider;

    ServiceFactory3Library(DoubleCheckProvider doubleCheckProvider, DoubleCheckProvider doubleCheckProvider2, int i) {
        this.type = i;
        this.firstProvider = doubleCheckProvider;
        this.secondProvider = doubleCheckProvider2;
    }

    public final Object get() {
        DoubleCheckProvider doubleCheckProvider = this.secondProvider;
        DoubleCheckProvider doubleCheckProvider2 = this.firstProvider;
        switch (this.type) {
            case 8:
                return new ForwardingListener((EventDelegate) doubleCheckProvider2.get(), (EventSink) doubleCheckProvider.get());
            case 15: {
                DataRepository dataRepository = (DataRepository) doubleCheckProvider2.get();
                ExecutorService executorService = ExecutorPool.SCHEDULED;
                Objects.requireNonNull(executorService);
                // Events are emitted on the SCHEDULED pool.
                EventEmitter eventEmitter = new EventEmitter(executorService, 21);
                AdEventSink adEventSink = (AdEventSink) doubleCheckProvider.get();
                ErrorFactoryLibrary errorFactory = new ErrorFactoryLibrary(26);
                return new Repository(dataRepository, eventEmitter, adEventSink, errorFactory);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(this.type));
        }
    }
}
