/*
 * A protocol-buffer message with one optional ConfigProto field, run by the ProtoMessageBase2
 * base. The static block registers a single default instance, and parseFrom, the builder and the
 * lazily built parser all start from it. dynamicMethod answers the base class by MessageMethod2
 * ordinal.
 */
package com.cyletec;

import java.util.List;

public final class ConfigBundleProto extends ProtoMessageBase2 {
    private static final ConfigBundleProto DEFAULT_INSTANCE;
    /**
     * Built on the first request for ordinal 6; it is volatile, so threads that skip the lock
     * still see a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ConfigProto config;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;

    static {
        ConfigBundleProto configBundleProto = new ConfigBundleProto();
        DEFAULT_INSTANCE = configBundleProto;
        ProtoMessageBase2.registerDefaultInstance(ConfigBundleProto.class, configBundleProto);
    }

    public static ConfigBundleProto parseFrom(byte[] bArr, LazySingleton lazySingleton) throws ProtoParseException {
        // Parses the whole array, then hands the result to checkMessageInitialized before the
        // cast.
        ProtoMessageBase2 parsePartialFrom = ProtoMessageBase2.parsePartialFrom(DEFAULT_INSTANCE, bArr, bArr.length, lazySingleton);
        ProtoMessageBase2.checkMessageInitialized(parsePartialFrom);
        return (ConfigBundleProto) parsePartialFrom;
    }

    public final List getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        MessageParser messageParser;
        int ordinal = messageMethod2.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objArr = {"", "", ""};
            ConfigBundleProto defaultInstance = DEFAULT_INSTANCE;
            return new zkf(defaultInstance, "", objArr);
        }
        if (ordinal == 3) {
            return new ConfigBundleProto();
        }
        if (ordinal == 4) {
            return new ConfigBundleProtoBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        // Ordinal 1 and any ordinal above 6 reach throw null, which raises a NullPointerException.
        if (ordinal != 6) {
            throw null;
        }
        // Double-checked locking: the second read inside the lock keeps two racing threads from
        // each creating a CoreDelegate.
        MessageParser messageParser2 = PARSER;
        if (messageParser2 == null) {
            synchronized (ConfigBundleProto.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                    PARSER = messageParser;
                }
            }
            return messageParser;
        }
        return messageParser2;
    }

    public final ConfigProto getConfig() {
        ConfigProto configProto = this.config;
        // An unset field reads as ConfigProto's default instance instead of null.
        if (configProto == null) {
            configProto = ConfigProto.getDefaultInstance();
        }
        return configProto;
    }
}
