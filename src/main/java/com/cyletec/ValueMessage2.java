/*
 * A message type holding one int, value, built around a single shared default instance that the
 * static initializer registers with the base class. newBuilder and getDefaultInstance hand out
 * builders and that instance. dispatchMethod answers the base class's requests by MessageMethod2
 * ordinal, returning new instances, builders, the default instance or a shared parser built on
 * first use.
 */
package com.cyletec;

public final class ValueMessage2 extends ProtoMessageBase2 {
    /**
     * Created before the static block runs, because static initializers run in textual order, so
     * registerDefault receives a non-null instance.
     */
    private static final ValueMessage2 defaultInstance = new ValueMessage2();
    /**
     * Volatile for the double-checked creation in dispatchMethod.
     */
    private static volatile MarkerInterface11 parser;
    private int value;

    static {
        ProtoMessageBase2.registerDefault(ValueMessage2.class, defaultInstance);
    }

    public static ValueMessage2Builder newBuilder() {
        return (ValueMessage2Builder) defaultInstance.makeBuilder();
    }

    public static ValueMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public final void setValue(int i) {
        this.value = i;
    }

    @Override
    public final Object dispatchMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new zkf(defaultInstance, "", new Object[]{""});
            case 3:
                return new ValueMessage2();
            case 4:
                return new ValueMessage2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second read under the class lock stops two threads from each creating
                // one.
                MarkerInterface11 markerInterface11 = parser;
                if (markerInterface11 == null) {
                    synchronized (ValueMessage2.class) {
                        markerInterface11 = parser;
                        if (markerInterface11 == null) {
                            markerInterface11 = new CoreDelegate(defaultInstance);
                            parser = markerInterface11;
                        }
                    }
                }
                return markerInterface11;
            // Ordinal 1 and any ordinal above 6 land here; throw null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }

    public final int getValue() {
        return value;
    }
}
