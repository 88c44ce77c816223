/*
 * Turns an incoming ad request into a loaded AdFuture by one of three routes, chosen once in the
 * constructor through kind. Each route writes the request, its Bundle and a new Navigator2
 * callback into the shared responseSink handle. It then copies in optional parts when their config
 * flags are on, wraps the handle in a ServiceLocator and passes it, with the parent of
 * requestSource, to a component. The component yields an AdLoader2, and handleRequest returns the
 * result of loading that loader's own built request.
 */
package com.cyletec;

import android.os.Bundle;

/**
 * Holds the inputs for one route; payload is stored as a plain Object and cast back in
 * handleRequest to the type its constructor stored, so kind and payload must stay paired.
 */
public final class AdRequestHandler4 extends AdRequestHandlerBase {
    public final ClientSupplier requestSource;
    /**
     * 1 for an adapter payload, 0 for an EventType, 2 for an AdPayload; any other value falls to
     * the default branch, which treats payload as an EventType.
     */
    public final int kind;
    public final Object payload;
    /**
     * One object reused across calls: each handleRequest call overwrites its request, extras and
     * callback, and fields set by an earlier call stay until they are replaced.
     */
    public final RegistryHandle responseSink;
    public final TypeToken2 callbackHandler;
    public final RequestFactory requestFactory;
    public final AdEventHandler eventHandler;

    /**
     * Adapter route (kind 1); the adapter becomes the payload.
     */
    public AdRequestHandler4(ClientSupplier requestSource, RegistryHandle responseSink, MultiRoleAdapter2 adapter, TypeToken2 callbackHandler, RequestFactory requestFactory, AdEventHandler eventHandler) {
        super();
        this.kind = 1;
        this.requestSource = requestSource;
        this.responseSink = responseSink;
        this.payload = adapter;
        this.callbackHandler = callbackHandler;
        this.requestFactory = requestFactory;
        this.eventHandler = eventHandler;
    }

    /**
     * Event type route (kind 0); the event type becomes the payload.
     */
    public AdRequestHandler4(ClientSupplier requestSource, EventType eventType, RegistryHandle responseSink, TypeToken2 callbackHandler, RequestFactory requestFactory, AdEventHandler eventHandler) {
        super();
        this.kind = 0;
        this.requestSource = requestSource;
        this.payload = eventType;
        this.responseSink = responseSink;
        this.callbackHandler = callbackHandler;
        this.requestFactory = requestFactory;
        this.eventHandler = eventHandler;
    }

    /**
     * Ad payload route (kind 2); adPayload may be null, and then the handle's payload is left as
     * it was.
     */
    public AdRequestHandler4(ClientSupplier requestSource, RegistryHandle responseSink, TypeToken2 callbackHandler, AdPayload adPayload, RequestFactory requestFactory, AdEventHandler eventHandler) {
        super();
        this.kind = 2;
        this.requestSource = requestSource;
        this.responseSink = responseSink;
        this.callbackHandler = callbackHandler;
        this.payload = adPayload;
        this.requestFactory = requestFactory;
        this.eventHandler = eventHandler;
    }

    /**
     * The three branches differ only in which component builds the loader and in what they add to
     * the handle; each returns the future from loader.load.
     */
    @Override
    public final AdFuture handleRequest(AdRequestParams request, Bundle bundle, RequestTarget target, RequestOrigin origin) {
        switch(kind) {
            case 1: {
                RegistryHandle handle = responseSink;
                handle.request = request;
                handle.extras = bundle;
                handle.callback = new Navigator2(origin, target, requestFactory, 27);
                ConfigKey flagKey = ConfigKeys.eventHandlerFlag;
                // The event handler is attached only while this flag is on; when it is off, the
                // handle keeps whatever event handler it already had.
                if ((Boolean) ConfigHolder2.instance.values.get(flagKey)) {
                    handle.eventHandler = eventHandler;
                }
                ClientSupplier parent = requestSource.parent;
                ServiceLocator serviceLocator = new ServiceLocator(handle);
                MultiRoleAdapter2 adapter = (MultiRoleAdapter2) payload;
                Preconditions2.checkRequirement(TypeToken2.class, callbackHandler);
                Preconditions2.checkRequirement(MultiRoleAdapter2.class, adapter);
                // The component is built fresh on each call, and its loaderProvider supplies the
                // loader, which is cast to AdLoader2.
                AdLoader2 loader = (AdLoader2) new AdapterComponent(parent, new ModuleLambda(23), callbackHandler, serviceLocator, new FactoryLambda(29), adapter, null, null).loaderProvider.get();
                return loader.load(loader.buildRequest());
            }
            case 2: {
                RegistryHandle handle = responseSink;
                handle.request = request;
                handle.extras = bundle;
                handle.callback = new Navigator2(origin, target, requestFactory, 27);
                ConfigKey flagKey = ConfigKeys.payloadFlag;
                ConfigHolder2 configHolder = ConfigHolder2.instance;
                // The payload is written only when the payload flag is on and the payload is
                // non-null.
                if ((Boolean) configHolder.values.get(flagKey)) {
                    AdPayload adPayload = (AdPayload) payload;
                    if (adPayload != null) {
                        handle.payload = adPayload;
                    }
                }

                ConfigKey eventHandlerKey = ConfigKeys.eventHandlerFlag;
                if ((Boolean) configHolder.values.get(eventHandlerKey)) {
                    handle.eventHandler = eventHandler;
                }

                ClientSupplier parent = requestSource.parent;
                ServiceLocator serviceLocator = new ServiceLocator(handle);
                Preconditions2.checkRequirement(TypeToken2.class, callbackHandler);
                // No adapter or event type is involved here: DefaultComponent builds the loader
                // directly through createLoader.
                AdLoader2 loader = new DefaultComponent(parent, new ModuleLambda(23), callbackHandler, serviceLocator, new FactoryLambda(29), null, null).createLoader();
                return loader.load(loader.buildRequest());
            }
            default: {
                RegistryHandle handle = responseSink;
                handle.request = request;
                handle.extras = bundle;
                handle.callback = new Navigator2(origin, target, requestFactory, 27);
                ConfigKey flagKey = ConfigKeys.eventHandlerFlag;
                if ((Boolean) ConfigHolder2.instance.values.get(flagKey)) {
                    handle.eventHandler = eventHandler;
                }
                ClientSupplier parent = requestSource.parent;
                ServiceLocator serviceLocator = new ServiceLocator(handle);
                // Kind 0, and any unexpected kind, reaches this branch, so payload must be an
                // EventType or the cast throws ClassCastException.
                EventType eventType = (EventType) payload;
                EventEmitter eventEmitter = new EventEmitter(null, 8);
                Preconditions2.checkRequirement(TypeToken2.class, callbackHandler);
                Preconditions2.checkRequirement(EventType.class, eventType);
                AdLoader2 loader = (AdLoader2) new EventTypeComponent(parent, eventEmitter, eventType, new ModuleLambda(23), callbackHandler, serviceLocator, new FactoryLambda(29), null, null).loaderProvider.get();
                return loader.load(loader.buildRequest());
            }
        }
    }
}
