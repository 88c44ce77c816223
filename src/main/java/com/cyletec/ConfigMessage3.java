/*
 * Defines a message type built around one shared default instance. The static block creates that
 * instance and registers it with ProtoMessageBase2, and parseFrom and newBuilder both start from
 * it. dynamicMethod answers the base class's requests for schema info, new instances, builders,
 * the default instance and the parser.
 */
package com.cyletec;

public final class ConfigMessage3 extends ProtoMessageBase2 {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published by one thread under the class lock is seen fully built
     * by other threads.
     */
    private static volatile MarkerInterface11 PARSER;
    // Field names are resolved reflectively through the message schema.
    private int zza;
    private int zzb;
    private ProtoMessage4 zzc;

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        ProtoMessageBase2.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    public static ConfigMessage3 parseFrom(ByteSequence byteBuffer, LazySingleton extensionRegistryLite) {
        return (ConfigMessage3) ProtoMessageBase2.parseMessage(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoMessage4 getDetails() {
        ProtoMessage4 details = this.zzc;
        // An unset details field reads as ProtoMessage4's default instance.
        return details == null ? ProtoMessage4.getDefaultInstance() : details;
    }

    public final void setDetails(ProtoMessage4 details) {
        this.zzc = details;
        // Sets bit 0 of zza along with storing the value. Passing null stores null, but the bit
        // stays set.
        this.zza |= 1;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 r2, ProtoMessageBase2 protoMessageBase) {
        // Ordinal 0 returns byte 1, 2 the schema info, 3 a new empty message, 4 a builder on the
        // default instance, 5 the default instance and 6 the shared parser. Any other ordinal, 1
        // included, reaches throw null and throws a NullPointerException.
        int ordinal = r2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                MarkerInterface11 markerInterface11 = PARSER;
                                if (markerInterface11 == null) {
                                    synchronized (ConfigMessage3.class) {
                                        // Reading PARSER again under the lock stops two threads
                                        // from both creating a parser; only the first thread to
                                        // enter stores one.
                                        markerInterface11 = PARSER;
                                        if (markerInterface11 == null) {
                                            markerInterface11 = new CoreDelegate(DEFAULT_INSTANCE);
                                            PARSER = markerInterface11;
                                        }
                                    }
                                }
                                return markerInterface11;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage3();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return Byte.valueOf((byte)1);
    }

    public final int getVersion() {
        return this.zzb;
    }
}
