/*
 * Protobuf-lite style message holding three strings, an int and a boolean, with a shared default
 * instance registered when the class loads. dispatch answers the base class's requests by ordinal:
 * message info, new instances, the default instance and a lazily built parser.
 */
package com.cyletec;

public final class ProtoSettings extends ProtoMessageBase2 {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER;
    private String stringValueA_ = "";
    private String stringValueB_ = "";
    private int flags_;
    private String stringValueE_ = "";
    private boolean enabled_;

    public ProtoSettings() {
    }

    static {
        ProtoSettings instance = new ProtoSettings();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase2.registerDefaultInstance(ProtoSettings.class, instance);
    }

    @Override
    public final Object dispatch(MessageMethod2 method, ProtoMessageBase2 other) {
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
            default:
                // Ordinal 1 and any unlisted ordinal throw NullPointerException through throw
                // null.
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new zkf(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation on the volatile PARSER, so concurrent first calls share
                // one parser.
                MarkerInterface11 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
