package com.cyletec;

/** Field setter that rejects every value passed to it. */
public final class ThrowingRegistrar implements FieldSetter {

    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final ThrowingRegistrar INSTANCE = new ThrowingRegistrar();

    // Builds the descriptors for fields 1 to 3.
    static {
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(1, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(2, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(3, FieldPresence.DEFAULT)));
    }

    @Override
    public final void set(Object obj, Object obj2) {
        // Every call fails whatever the arguments; the error is built from the target object.
        throw CollectionUtils2.classCastError(obj);
    }
}
