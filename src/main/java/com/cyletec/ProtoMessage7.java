/*
 * A protocol-buffer-style message with three optional fields, two booleans and an int. Each setter
 * records the field's presence in presenceBits. One default instance is created and registered
 * with the base class when the class loads. dynamicMethod answers the base class's requests by the
 * ordinal of the method enum. It returns the initialization status, message info, a new instance,
 * a builder, the default instance, or a parser shared across calls.
 */
package com.cyletec;

public final class ProtoMessage7 extends ProtoMessageBase2 {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int VERIFIED_FIELD_NUMBER = 2;
    public static final int COUNT_FIELD_NUMBER = 3;
    private static final ProtoMessage7 DEFAULT_INSTANCE;

    /**
     * Declared volatile so that other threads see a parser published by the double-checked
     * creation below only once it is fully built.
     */
    private static volatile MarkerInterface11 PARSER;
    /**
     * Bit 0x1 marks enabled, 0x2 verified and 0x4 count, so setting only count gives 4. The
     * setters here only set bits and never clear them.
     */
    private int presenceBits;
    private boolean enabled_;
    private boolean verified_;
    private int count_;

    static {
        DEFAULT_INSTANCE = new ProtoMessage7();
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage7Builder newBuilder() {
        return (ProtoMessage7Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEnabled(boolean value) {
        this.presenceBits |= 0x1;
        this.enabled_ = value;
    }

    public final void setVerified(boolean value) {
        this.presenceBits |= 0x2;
        this.verified_ = value;
    }

    public final void setCount(int value) {
        this.presenceBits |= 0x4;
        this.count_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg1) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 returns 1. Ordinal 1 and any ordinal above 6 reach the default branch,
                // where throw null raises a NullPointerException.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                ProtoMessage7 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage7();
            case 4:
                return new ProtoMessage7Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MarkerInterface11 parser = PARSER;
                if (parser == null) {
                    // Double-checked lazy creation of the parser
                    synchronized (ProtoMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
