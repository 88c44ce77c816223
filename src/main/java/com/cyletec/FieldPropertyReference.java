/*
 * Mutable property reference over a DelegatedPropertyOwner receiver: propertyIndex picks one of
 * four delegates, 0 and 1 holding long values and 2 and 3 holding int values, and get, invoke and
 * set go through that delegate with its delegatedProperties entry. The reflective views (getter,
 * delegate, registry) are not built here; each of those calls casts getReflected(), whose value
 * comes from computeReflected via ReflectionSupport.factory, to MutableValueProperty and forwards
 * to it.
 */
package com.cyletec;

public final class FieldPropertyReference extends PropertyReferenceBase implements MutableValueProperty {
    /**
     * Selects the delegate in get and set; any value other than 0, 1 or 2, negatives included,
     * falls to the default branch and the second int delegate.
     */
    public final int propertyIndex;

    /**
     * The superclass takes these arguments in another order (receiver, owner, name, signature,
     * flags), so flags come first only in this constructor.
     */
    public FieldPropertyReference(int flags, int propertyIndex, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final PropertySetter getRegistry() {
        return ((MutableValueProperty) getReflected()).getRegistry();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionSupport.factory.mutableProperty(this);
    }

    @Override
    public final Object get() {
        switch (propertyIndex) {
            case 0:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    // Delegate values are read as Number and narrowed, so get returns a boxed Long
                    // for indices 0 and 1 and a boxed Integer for every other index.
                    return ((Number) owner.startDelegate.getValue(owner, DelegatedPropertyOwner.delegatedProperties[1])).longValue();
                }
            case 1:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    return ((Number) owner.endDelegate.getValue(owner, DelegatedPropertyOwner.delegatedProperties[2])).longValue();
                }
            case 2:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    return ((Number) owner.firstIntDelegate.getValue(owner, DelegatedPropertyOwner.delegatedProperties[4])).intValue();
                }
            default:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    return ((Number) owner.secondIntDelegate.getValue(owner, DelegatedPropertyOwner.delegatedProperties[5])).intValue();
                }
        }
    }

    @Override
    public final Object getDelegate() {
        return ((MutableValueProperty) getReflected()).getDelegate();
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((MutableValueProperty) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public final void set(Object value) {
        switch (propertyIndex) {
            case 0:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    // Any Number is accepted and converted, e.g. an Integer 5 set at index 0 is
                    // stored as 5L; a non-Number value, or a receiver that is not a
                    // DelegatedPropertyOwner, throws ClassCastException.
                    long longValue = ((Number) value).longValue();
                    owner.startDelegate.setValue(owner, DelegatedPropertyOwner.delegatedProperties[1], longValue);
                    return;
                }
            case 1:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    long longValue = ((Number) value).longValue();
                    owner.endDelegate.setValue(owner, DelegatedPropertyOwner.delegatedProperties[2], longValue);
                    return;
                }
            case 2:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    int intValue = ((Number) value).intValue();
                    owner.firstIntDelegate.setValue(owner, DelegatedPropertyOwner.delegatedProperties[4], intValue);
                    return;
                }
            default:
                {
                    DelegatedPropertyOwner owner = (DelegatedPropertyOwner) this.receiver;
                    int intValue = ((Number) value).intValue();
                    owner.secondIntDelegate.setValue(owner, DelegatedPropertyOwner.delegatedProperties[5], intValue);
                    return;
                }
        }
    }
}
