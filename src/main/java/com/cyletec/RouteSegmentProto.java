/*
 * Protocol Buffers lite message holding a presence bit field, two nested message fields and an
 * int. dynamicMethod follows the same ordinal protocol as the other message types: 0 returns 1, 2
 * schema info, 3 a new instance, 4 a ProtoFacade, 5 the default, and 6 a lazily created parser.
 */
package com.cyletec;

public final class RouteSegmentProto extends ProtoMessageBase2 {

    private static volatile MarkerInterface11 parser;
    private static final RouteSegmentProto defaultInstance;
    private int bitField;
    private NestedMessage header;
    private NestedMessage trailer;
    private int version;

    static {
        RouteSegmentProto defaultInstance2 = new RouteSegmentProto();
        defaultInstance = defaultInstance2;
        // The single default instance is registered with the base class under this class when the
        // class is first loaded.
        ProtoMessageBase2.registerDefault(RouteSegmentProto.class, defaultInstance2);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 message, ProtoMessageBase2 protoMessageBase) {
        switch (message.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            // Ordinal 1 and any unlisted ordinal end in throw null, which raises a
            // NullPointerException.
            default:
                throw null;
            case 2:
                // Unlike the settings message, the schema's object entries include an enum
                // verifier.
                return new ProtoSchemaInfo(defaultInstance, "", new Object[]{"", "", EnumVerifiers.ENUM_VERIFIER, "", ""});
            case 3:
                return new RouteSegmentProto();
            case 4:
                return new ProtoFacade(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile parser field, so only one CoreDelegate is
                // created even when first calls race.
                MarkerInterface11 markerInterface11 = parser;
                if (markerInterface11 == null) {
                    synchronized (RouteSegmentProto.class) {
                        markerInterface11 = parser;
                        if (markerInterface11 == null) {
                            markerInterface11 = new CoreDelegate(defaultInstance);
                            parser = markerInterface11;
                        }
                    }
                }
                return markerInterface11;
        }
    }
}
