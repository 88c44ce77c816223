/*
 * Zero-argument Kotlin lambda that loads content for a protobuf property, with the kind field
 * choosing the work. Kinds 0 and 2 resolve the loader's container and call the content loader's
 * load or loadMore with the descriptor's return type. Kind 1 and any other value do not load
 * anything themselves. They wrap a new invoker of kind 0 or 2 in a LazyStoredValue backed by the
 * component set's storage manager, so the load runs later.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredInvoker extends Lambda implements Function0 {
    /**
     * For example, kind 1 returns a lazy value that, when computed, runs this same class with kind
     * 0. Kinds other than 0, 1 and 2 behave like 3 and defer kind 2.
     */
    public final int kind;
    public final MemberLoader loader;
    public final PropertyProto proto;
    public final q42 descriptor;

    public DeferredInvoker(MemberLoader loader, PropertyProto proto, q42 descriptor, int i) {
        super(0);
        this.kind = i;
        this.loader = loader;
        this.proto = proto;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LoaderContext context = this.loader.context;
                ProtoContainer container = this.loader.containerFor((Border) context.container);
                // getClass() works as a null check: a null container or return type throws
                // NullPointerException before the content loader is called.
                container.getClass();
                ContentLoader2 contentLoader2 = (ContentLoader2) ((ComponentSet) context.components).contentLoader;
                TypeInfo returnType = this.descriptor.getReturnType();
                returnType.getClass();
                return (DelegatingType) contentLoader2.load(container, this.proto, returnType);
            }
            case 1: {
                StorageManager2 storageManager2 = (StorageManager2) ((ComponentSet) this.loader.context.components).storage;
                DeferredInvoker invoker = new DeferredInvoker(this.loader, this.proto, this.descriptor, 0);
                storageManager2.getClass();
                // The content loader is not called here; only the deferred kind-0 invoker is
                // stored.
                return new LazyStoredValue(storageManager2, invoker);
            }
            case 2: {
                LoaderContext context = this.loader.context;
                ProtoContainer container = this.loader.containerFor((Border) context.container);
                container.getClass();
                ContentLoader2 contentLoader2 = (ContentLoader2) ((ComponentSet) context.components).contentLoader;
                TypeInfo returnType = this.descriptor.getReturnType();
                returnType.getClass();
                return (DelegatingType) contentLoader2.loadMore(container, this.proto, returnType);
            }
            default: {
                StorageManager2 storageManager22 = (StorageManager2) ((ComponentSet) this.loader.context.components).storage;
                DeferredInvoker invoker = new DeferredInvoker(this.loader, this.proto, this.descriptor, 2);
                storageManager22.getClass();
                return new LazyStoredValue(storageManager22, invoker);
            }
        }
    }
}
