/*
 * On each call, builds a new object from a stored source, choosing the kind of object by an
 * integer type set at construction.
 */
package com.cyletec;

public final class ServiceProvider3 implements ProviderRef {
    public final int type;
    public final Object source;

    public ServiceProvider3(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                return new RegistryTask(((ListenerRegistry) ((ListenerRegistry) source).successListeners), 2);
            case 1:
                return new AppSetIdResultHandler(((ListenerRegistry) ((ListenerRegistry) source).successListeners));
            case 2:
                ListenerRegistry listenerRegistry = (ListenerRegistry) ((ListenerRegistry) source).successListeners;
                return new CodecWrapper(listenerRegistry, 0);
            // Every type outside 0 to 2 falls here, so 3 and 99 both build a DatabaseWrapper from
            // the link's registry and its next link.
            default:
                RegistryLink registryLink = (RegistryLink) source;
                ListenerRegistry registry = (ListenerRegistry) registryLink.registry;
                RegistryLink next = (RegistryLink) registryLink.next;
                DatabaseWrapper databaseWrapper = new DatabaseWrapper();
                databaseWrapper.registry = registry;
                databaseWrapper.link = next;
                return databaseWrapper;
        }
    }
}
