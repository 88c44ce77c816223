/*
 * Message with two optional fields, enabled and count, whose presence is tracked in bitField0.
 * dynamicMethod chooses its answer by the ordinal of the requested method: a byte 1, a zkf on the
 * default instance, a new message, an i8d builder, the default instance, or a parser that is
 * created once.
 */
package com.cyletec;

public final class SampleOptions extends ProtoMessageBase2 {
    public static final int ONE = 1;
    public static final int TWO = 2;
    private static final SampleOptions DEFAULT_INSTANCE = new SampleOptions();
    private static volatile MarkerInterface11 PARSER;
    private boolean enabled;
    private int count;
    private int bitField0;

    static {
        // Registers the default instance with the base class when the class loads.
        ProtoMessageBase2.t(SampleOptions.class, DEFAULT_INSTANCE);
    }

    public static SampleOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static i8d newBuilder() {
        return (i8d) DEFAULT_INSTANCE.q();
    }

    public final void setEnabled(boolean value) {
        // The bit is set whatever the value, so setEnabled(false) still marks the field as
        // present.
        this.bitField0 |= 1;
        this.enabled = value;
    }

    public final void setCount(int value) {
        // Count uses bit 2, so after both setters bitField0 is 1 | 2 = 3.
        this.bitField0 |= 2;
        this.count = value;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 message) {
        Object object2;
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            object2 = (byte) 1;
        } else if (ordinal == 2) {
            Object[] objectArray = {"", "", ""};
            SampleOptions defaultInstance = SampleOptions.DEFAULT_INSTANCE;

            object2 = new zkf(defaultInstance, "", objectArray);
        } else if (ordinal == 3) {
            object2 = new SampleOptions();
        } else if (ordinal == 4) {
            object2 = new i8d(DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            object2 = DEFAULT_INSTANCE;
        } else if (ordinal == 6) {
            MarkerInterface11 existingParser = PARSER;
            // Double-checked locking on the volatile PARSER: the recheck under the class lock
            // makes concurrent first calls share one CoreDelegate.
            if (existingParser == null) {
                Class<SampleOptions> class_ = SampleOptions.class;
                synchronized (class_) {
                    MarkerInterface11 newParser = PARSER;
                    if (newParser == null) {
                        newParser = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = newParser;
                    }
                    return newParser;
                }
            }
            return existingParser;
        } else {
            // Ordinal 1 and any ordinal above 6 end here, where throw null raises a
            // NullPointerException.
            throw null;
        }
        return object2;
    }
}
