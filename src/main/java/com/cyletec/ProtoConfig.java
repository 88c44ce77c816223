/*
 * Protocol-buffer style message whose shared default instance is registered when the class loads.
 * The generic message runtime drives it through dynamicMethod, which answers by the request's
 * ordinal with an initialization flag, field layout info, a fresh instance, a ProtoFacade, the
 * default instance or a lazily built parser. parseFrom parses a byte array against the default
 * instance and then checks that the result is initialized.
 */
package com.cyletec;

public final class ProtoConfig extends ProtoMessageBase {
    private long timestamp;

    private ConfigMessage head;
    private ProtoRecord body;
    private ConfigMessage2 meta;
    private int bitField;
    /**
     * Fields start empty: mode is ByteStringData.EMPTY, name is the empty string, and the lists
     * are shared empty lists.
     */
    private ByteStringData mode = ByteStringData.EMPTY;

    private NumberList items = NumberArrayList.EMPTY;

    /**
     * ids and labels start as the very same empty list objects as items and tags.
     */
    private NumberList ids = items;

    private ElementList tags = ElementArrayList.EMPTY;
    private String name = "";

    private ElementList labels = tags;

    /**
     * Created before the static block below registers it, so registration always receives a built
     * instance.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private static volatile MessageParser parser;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfig parseFrom(byte[] bArr, LazySingleton registry) throws ProtoParseException {
        // Reads the whole array using the given registry. checkMessageInitialized then runs on the
        // parsed result before it is cast and returned.
        ProtoMessageBase message = ProtoMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bArr, bArr.length, registry);
        ProtoMessageBase.checkMessageInitialized(message);
        return (ProtoConfig) message;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase arg) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 answers with byte 1. Ordinal 1, and any ordinal above 6, falls through to
            // throw null, which raises a NullPointerException.
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            throw null;
                        }
                        MessageParser parser2 = parser;
                        // Double-checked locking on the class object. The volatile parser is read
                        // again under the lock, so racing threads store only one CoreDelegate.
                        if (parser2 == null) {
                            synchronized (ProtoConfig.class) {
                                parser2 = parser;
                                if (parser2 == null) {
                                    parser2 = new CoreDelegate(DEFAULT_INSTANCE);
                                    parser = parser2;
                                }
                            }
                        }
                        return parser2;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoFacade(DEFAULT_INSTANCE);
            }
            return new ProtoConfig();
        }
        // Ordinal 2 returns the field layout for the runtime, which lists SettingsMessage7 among
        // its entries.
        return new RawMessageInfo(
                DEFAULT_INSTANCE, 
                "", new Object[]{"", "", "",
                "", "", SettingsMessage7.class,
                "", "", "",
                "", "", ""});
    }
}
