/*
 * Kotlin mutable property reference whose reflected form comes from TypeTokens.factory. Reads go
 * to the reflected getter and writes to the reflected setter; get and invoke both read, put
 * writes.
 */
package com.cyletec;

import java.util.Objects;

public final class MutablePropertyAccessor extends MutablePropertyReferenceBase implements SettableRegistry {
    public MutablePropertyAccessor(Class owner, String name, String sign, int flags) {
        // Built with no bound receiver, so get and put take the receiver as an argument.
        super(CallableReceiver.NO_RECEIVER, owner, name, sign, flags);
    }

    public MutablePropertyAccessor(ClassHandle type, String name, String sign) {
        super(CallableReceiver.NO_RECEIVER, ((ClassHandleImpl) type).getJavaClass(), name, sign, !Objects.nonNull(type) ? 1 : 0);
    }

    @Override
    public final PropertySetter getRegistry() {
        // Casts the reflected object, which computeReflected supplies, to SettableRegistry.
        return ((SettableRegistry) getReflected()).getRegistry();
    }

    @Override
    public final ReflectedProperty computeReflected() {
        return TypeTokens.factory.createMutableProperty(this);
    }

    @Override
    public final Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((SettableRegistry) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public final void put(Object receiver, Object value) {
        getRegistry().call(receiver, value);
    }
}
