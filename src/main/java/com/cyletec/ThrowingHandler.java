/*
 * A single shared FieldSetter whose handle never returns normally.
 */
package com.cyletec;

public final class ThrowingHandler implements FieldSetter {

    public static final ThrowingHandler instance = new ThrowingHandler();

    @Override
    public final void handle(Object theFields, Object fields) {
        // Throws the error that classCastError builds from theFields; the second argument plays no
        // part.
        throw CollectionUtils2.classCastError(theFields);
    }

    static {
        // Builds two unmodifiable single-entry maps keyed by FieldMessage, holding field info 1
        // and 2 with default presence.
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(
                FieldMessage.class,
                new FieldInfo(1, FieldPresence.DEFAULT)
        ));

        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(
                FieldMessage.class,
                new FieldInfo(2, FieldPresence.DEFAULT)
        ));
    }

}
