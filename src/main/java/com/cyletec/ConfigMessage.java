/*
 * Lite protobuf-style message whose behaviour is supplied through dynamicMethod, dispatched on the
 * MessageMethod2 ordinal. It reports initialization, describes its fields, creates instances and
 * builders, and exposes a default instance and a shared parser. The static block registers the
 * default instance so the base class can find it by class.
 */
package com.cyletec;

public final class ConfigMessage extends ProtoMessageBase2 {

    private int bitField0;

    private NestedSettings nestedSettings;

    private String name = "";

    private String title = "";

    private ProtoList itemsList = ProtoArrayList.EMPTY;

    /**
     * This list and choicesList both start out as the same shared empty list as itemsList.
     */
    private ProtoList optionsList = itemsList;

    private ProtoList choicesList = optionsList;

    private int memoizedHash = -1;

    private String label = "";

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase2.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            // Field descriptor objects, including the nested message classes, handed to
            // RawMessageInfo together with the default instance.
            Object[] arr = {
                    "",
                    "",
                    "",
                    SettingsMessage7.class,
                    "",
                    FeatureMessage.class,
                    "",
                    "",
                    "",
                    OptionMessage.class,
                    "",
                    ""
            };
            return new RawMessageInfo(DEFAULT_INSTANCE, "", arr);
        }
        if (ordinal == 3) {
            return new ConfigMessage();
        }
        if (ordinal == 4) {
            return new ProxyAdapter(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        // Any ordinal not handled above, including 1, ends in a NullPointerException from throw
        // null.
        if (ordinal != 6) {
            throw null;
        }
        // Double-checked locking on the volatile PARSER creates one parser per class even under
        // concurrent first calls.
        MarkerInterface11 defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
            synchronized (ConfigMessage.class) {
                defaultInstanceParser = PARSER;
                if (defaultInstanceParser == null) {
                    defaultInstanceParser = new CoreDelegate(DEFAULT_INSTANCE);
                    PARSER = defaultInstanceParser;
                }
            }
        }
        return defaultInstanceParser;
    }

    private static volatile MarkerInterface11 PARSER;
}
