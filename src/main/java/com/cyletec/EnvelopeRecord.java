/*
 * Message class whose handleMethod switches on a MessageMethod ordinal to supply hooks: a constant
 * byte, packed field info, new instances, a builder, the shared default instance and a lazily made
 * parser. The static block registers the default instance with ProtoMessageBase2 when the class
 * loads.
 */
package com.cyletec;

public final class EnvelopeRecord extends ProtoMessageBase2 {
    public static final int KIND_FIELD_NUMBER = 1;
    public static final int ENVELOPE_FIELD_NUMBER = 2;
    public static final int SEQUENCE_FIELD_NUMBER = 3;
    public static final int RAW_CODE_FIELD_NUMBER = 4;
    public static final int EXTRA_FIELD_NUMBER = 5;
    /**
     * Built on first request in handleMethod and published through this volatile field with
     * double-checked locking, so concurrent callers share one parser.
     */
    private static volatile MarkerInterface11 PARSER;
    private static final EnvelopeRecord DEFAULT_INSTANCE = new EnvelopeRecord();
    private int bitField0;
    private ProtoEnvelope envelope;
    private int sequence;
    private int rawCode;
    private int extra;
    /**
     * Starts at 1000 rather than 0 on every new instance, DEFAULT_INSTANCE included.
     */
    private int kind = 1000;

    static {
        ProtoMessageBase2.registerDefault(EnvelopeRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(MessageMethod messageMethod, ProtoMessageBase2 other) {
        switch (messageMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", NetworkStateListener.verifier(), "", "", "", ""};
                return new PackedMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EnvelopeRecord();
            case 4:
                return new EnvelopeRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MarkerInterface11 marker11 = PARSER;
                if (marker11 == null) {
                    synchronized (EnvelopeRecord.class) {
                        marker11 = PARSER;
                        if (marker11 == null) {
                            marker11 = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = marker11;
                        }
                    }
                }
                return marker11;
            default:
                // throw null raises NullPointerException, so ordinal 1 and any ordinal above 6
                // fail here.
                throw null;
        }
    }
}
