/*
 * Supplies a single shared FieldSetter whose handle throws for every target.
 */
package com.cyletec;

/** A {@link FieldSetter} that always fails for the given target. */
public final class FailingHandler implements FieldSetter {

    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        Class<FieldMessage> type = FieldMessage.class;
        FieldPresence presence = FieldPresence.DEFAULT;
        CollectionUtils2.unmodifiableCopy(
                CollectionUtils2.singletonMap(type, new FieldInfo(1, presence)));
    }

    @Override
    public final void handle(Object target, Object data) {
        // Throws the error that classCastError builds for the target; it never returns normally.
        throw CollectionUtils2.classCastError(target);
    }
}
