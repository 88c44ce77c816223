/*
 * Message class holding a purpose id, a restriction type and vendor id bytes. One default instance
 * is created and registered in the static initializer. dynamicMethod answers the base class's
 * requests by ordinal with one of these: the default instance, message info, a new instance, a
 * ProtoFacade, a constant byte, or a lazily created shared parser.
 */
package com.cyletec;

public final class RestrictionProto extends ProtoMessageBase2
{
    private int purposeId;
    private int restrictionType;
    private ByteSequence vendorIds;
    private ByteSequence vendorIdsCopy;
    private static final RestrictionProto DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MarkerInterface11 PARSER;

    static
    {
        ProtoMessageBase2.registerDefaultInstance(RestrictionProto.class, DEFAULT_INSTANCE = new RestrictionProto());
    }

    public RestrictionProto() {
        // Both byte fields start at ByteSequence.EMPTY and share that value.
        this.vendorIds = ByteSequence.EMPTY;
        this.vendorIdsCopy = this.vendorIds;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(final MessageMethod2 method, final ProtoMessageBase2 argument) {
        switch (method.ordinal()) {
            default: {
                // Ordinals without a case, including 1, end here, and throw null raises
                // NullPointerException.
                throw null;
            }
            case 5: {
                return RestrictionProto.DEFAULT_INSTANCE;
            }
            case 2: {
                final Object[] array = {"", "", "", ""};
                return new RawMessageInfo(RestrictionProto.DEFAULT_INSTANCE,
                        "", array);
            }
            case 4: {
                return new ProtoFacade((ProtoMessageBase2)RestrictionProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new RestrictionProto();
            }
            case 0: {
                // Ordinal 0 returns the byte 1.
                return (byte)1;
            }
            case 6: {
                MarkerInterface11 parser = RestrictionProto.PARSER;
                // The unlocked read skips the lock once the parser exists, and the second read
                // inside the lock keeps two threads from each creating one.
                if (parser == null) {
                    synchronized (RestrictionProto.class) {
                        parser = RestrictionProto.PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate((ProtoMessageBase2)RestrictionProto.DEFAULT_INSTANCE);
                            RestrictionProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
}
