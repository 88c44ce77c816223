/*
 * Exposes its runtime hooks through dynamicMethod. The runtime passes a selector and gets back one
 * of these: a constant initialization byte, message info built from the objects array and info
 * string, a fresh instance, a wrapper around the default instance, the default instance itself, or
 * a shared parser created on first request. The default instance is registered when the class
 * initializes.
 */
package com.cyletec;

/**
 * Protobuf-lite message holding a single repeated field of {@link ItemType} entries.
 */
public final class LiteProtoMessageA extends GeneratedMessageLite {

    /**
     * Constructed before the static block runs, so registration never sees null.
     */
    private static final LiteProtoMessageA DEFAULT_INSTANCE = new LiteProtoMessageA();

    static {
        GeneratedMessageLite.registerDefaultInstance(LiteProtoMessageA.class, DEFAULT_INSTANCE);
    }

    // Accessed by the protobuf runtime through the message info.
    private ProtobufList zza = ProtobufArrayList.EMPTY_LIST;

    public LiteProtoMessageA() {
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            GeneratedMessageLite instance) {
        // Dispatches on the runtime's method selector by ordinal.
        return switch (method.ordinal()) {
            case 0 -> (byte) 1;
            case 2 -> {
                Object[] objects = new Object[] {
                        "",
                        ItemType.class
                };
                String info = "";
                yield new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case 3 -> new LiteProtoMessageA();
            case 4 -> new ProxyWrapper(
                    DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking: a lock-free read serves later calls, and the second read
                // under the lock stops two threads from each publishing a parser.
                Parser defaultParser = LiteProtoMessageA.parser;
                if (defaultParser != null) {
                    yield defaultParser;
                }
                synchronized (LiteProtoMessageA.class) {
                    defaultParser = LiteProtoMessageA.parser;
                    if (defaultParser == null) {
                        defaultParser = new DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        LiteProtoMessageA.parser = defaultParser;
                    }
                }
                yield defaultParser;
            }
            default -> throw null;
        };
    }

    /**
     * volatile makes the parser published under the lock visible to the lock-free read.
     */
    private static volatile Parser parser;
}
