/*
 * Provider that builds one of several SDK objects depending on switchId, combining an instance
 * from the DoubleCheckProvider with a module or config held in SourceRef.value. Each get()
 * constructs a new object from those two inputs.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

public final class ServiceFactory9 implements Provider2 {
    public final int switchId;
    public final DoubleCheckProvider provider;
    public final SourceRef module;

    public ServiceFactory9(DoubleCheckProvider provider, SourceRef sourceRef, int i) {
        this.switchId = i;
        this.provider = provider;
        this.module = sourceRef;
    }

    /**
     * The two-argument form fixes switchId at 0, the Result2 case.
     */
    public ServiceFactory9(SourceRef sourceRef, DoubleCheckProvider provider) {
        this.switchId = 0;
        this.module = sourceRef;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.switchId;
        SourceRef sourceRef = this.module;
        DoubleCheckProvider provider = this.provider;
        // Both inputs are cast to the types the case expects, so a provider or SourceRef holding
        // another type throws ClassCastException. Cases 3, 5 and the default all build an
        // AdRequestHandler, differing in config type and the mode argument 0, 1 or 2.
        switch (i) {
            case 0:
                SdkModule module = (SdkModule) sourceRef.value;
                Object obj = provider.get();
                ProtoMessage dispatcher = (ProtoMessage) obj;
                Result2 result2 = new Result2(2, module, dispatcher);
                return result2;
            case 1:
                AnalyticsService analyticsService = (AnalyticsService) provider.get();
                AnalyticsModule module2 = (AnalyticsModule) sourceRef.value;
                AnalyticsComponent analyticsComponent = new AnalyticsComponent(analyticsService, module2);
                return analyticsComponent;
            case 2:
                Context context = (Context) provider.get();
                HandlerConfig config = (HandlerConfig) sourceRef.value;
                // DeviceInfoHolder.device must already be set; requireNonNull throws
                // NullPointerException otherwise, after provider.get() has already run.
                DeviceInfo device = DeviceInfoHolder.device;
                Objects.requireNonNull(device);
                DeviceAwareHandler deviceAwareHandler = new DeviceAwareHandler(context, config, device, 0);
                return deviceAwareHandler;
            case 3:
                Context context2 = (Context) provider.get();
                HandlerConfig config2 = (HandlerConfig) sourceRef.value;
                AdRequestHandler adRequestHandler = new AdRequestHandler(context2, config2, 0);
                return adRequestHandler;
            case 4:
                Context context3 = (Context) provider.get();
                ServiceConfig config3 = (ServiceConfig) sourceRef.value;
                ServiceHandler serviceHandler = new ServiceHandler(context3, config3);
                return serviceHandler;
            case 5:
                Context context4 = (Context) provider.get();
                SecondaryHandlerConfig config4 = (SecondaryHandlerConfig) sourceRef.value;
                AdRequestHandler adRequestHandler2 = new AdRequestHandler(context4, config4, 1);
                return adRequestHandler2;
            // Every id other than 0 to 5 lands here.
            default:
                Context context5 = (Context) provider.get();
                TertiaryHandlerConfig config5 = (TertiaryHandlerConfig) sourceRef.value;
                AdRequestHandler adRequestHandler3 = new AdRequestHandler(context5, config5, 2);
                return adRequestHandler3;
        }
    }
}
