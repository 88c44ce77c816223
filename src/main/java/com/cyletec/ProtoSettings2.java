/*
 * Protocol Buffers lite message holding a presence bit field and one message-typed settings field.
 * dynamicMethod answers the runtime by ordinal: 0 returns 1, 2 the schema info, 3 a new instance,
 * 4 a ProtoFacade over the default, 5 the shared default instance, and 6 a parser created once on
 * demand.
 */
package com.cyletec;

public final class ProtoSettings2 extends ProtoMessageBase2 {

    private static volatile MarkerInterface11 parser;
    private static final ProtoSettings2 defaultInstance;
    private int bitField;
    private ProtoMessage15 settings;

    static {
        ProtoSettings2 defaultInstance2 = new ProtoSettings2();
        defaultInstance = defaultInstance2;
        // The single default instance is registered with the base class under this class when the
        // class is first loaded.
        ProtoMessageBase2.registerDefault(ProtoSettings2.class, defaultInstance2);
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
                return new ProtoSchemaInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new ProtoFacade(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read outside the lock and again
                // inside it, so concurrent first calls create only one CoreDelegate.
                MarkerInterface11 markerInterface11 = parser;
                if (markerInterface11 == null) {
                    synchronized (ProtoSettings2.class) {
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
