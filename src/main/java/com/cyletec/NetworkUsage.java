/*
 * Message type with a presence bit field, an elapsed time, and received and transmitted byte
 * counts. One default instance is created and registered when the class loads. dispatch answers
 * per-method requests from that instance: initialization state, message info, new instances and
 * builders, the default itself, and a parser created lazily.
 */
package com.cyletec;

public final class NetworkUsage extends ProtoMessageBase2 {
    private int bitField0;
    private long elapsedMillis;
    private long rxBytes;
    private long txBytes;

    private static final NetworkUsage defaultInstance;
    private static volatile MarkerInterface11 parser;
    static {
        defaultInstance = new NetworkUsage();
        ProtoMessageBase2.registerDefaultInstance(NetworkUsage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(MessageMethod2 method, ProtoMessageBase2 arg1) {
        // Ordinal 1 and any ordinal above 6 reach the default branch; ordinal 6 breaks out to the
        // parser code below.
        switch (method.ordinal()) {
            case 0: {
                // Reports initialized as byte 1 whatever the field values are.
                return Byte.valueOf(((byte) 1));
            }
            case 2: {
                return new RawMessageInfo(NetworkUsage.defaultInstance, "", new Object[] {"", "", "", ""});
            }
            case 3: {
                return new NetworkUsage();
            }
            case 4: {
                return new NetworkUsageBuilder(NetworkUsage.defaultInstance);
            }
            case 5: {
                return NetworkUsage.defaultInstance;
            }
            case 6: {
                break;
            }
            default: {
                // throw null raises a NullPointerException for ordinals that have no case here.
                throw null;
            }
        }
        // Double-checked locking on the volatile field creates the parser over the default
        // instance at most once, even when several threads call at the same time.
        MarkerInterface11 result = NetworkUsage.parser;
        if (result == null) {
            synchronized (NetworkUsage.class) {
                result = NetworkUsage.parser;
                if (result == null) {
                    result = new CoreDelegate(NetworkUsage.defaultInstance);
                    NetworkUsage.parser = result;
                }
            }
        }
        return result;
    }
}
