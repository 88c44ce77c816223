/*
 * A protocol-buffer style message for device data. Each setter stores its field and records in a
 * bit mask that the field is present. dynamicMethod answers the framework's requests for message
 * info, new instances, builders, the default instance and a parser. One default instance is
 * created and registered when the class loads, and newBuilder and several dynamicMethod answers
 * use it.
 */
package com.cyletec;

import android.os.Build;

public final class DeviceInfo extends ProtoMessageBase2 {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Holds one presence bit per field: content 1, timestamp 2, model 4, name 8, sequence 16, tag
     * 32, flag 64, kind 128.
     */
    private int bitField0;
    private int flag_;
    private int kind_;
    private long sequence_;
    private long timestamp_;
    private String model_ = "";
    private String name_ = "";
    private ByteSequence content_ = ByteSequence.EMPTY;
    private String tag_ = "";

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setContent(ByteSequence content) {
        content.getClass();
        this.bitField0 |= 1;
        this.content_ = content;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 2;
        this.timestamp_ = timestamp;
    }

    // Always stores the device model, whatever is passed in.
    public final void setModel(String model) {
        String deviceModel = Build.MODEL;
        deviceModel.getClass();
        this.bitField0 |= 4;
        this.model_ = deviceModel;
    }

    public final void setName(String name) {
        name.getClass();
        this.bitField0 |= 8;
        this.name_ = name;
    }

    public final void setSequence(long sequence) {
        this.bitField0 |= 16;
        this.sequence_ = sequence;
    }

    public final void setTag(String tag) {
        tag.getClass();
        this.bitField0 |= 32;
        this.tag_ = tag;
    }

    // Always stores 1, whatever is passed in.
    public final void setFlag(int flag) {
        this.flag_ = 1;
        this.bitField0 |= 64;
    }

    public final void setKind(int kind) {
        // Stores the argument minus 2, so setKind(3) stores 1 and setKind(2) stores 0. There is no
        // range check, and the presence bit is set either way.
        this.kind_ = kind - 2;
        this.bitField0 |= 128;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        // Chooses the answer by ordinal: 0 gives byte 1, 2 gives message info, 3 a new empty
        // message, 4 a builder, 5 the default instance, and 6 the shared parser. Ordinal 1 and any
        // other value reach `throw null`, which throws NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            } else if (ordinal == 3) {
                return new DeviceInfo();
            } else {
                if (ordinal == 4) {
                    return new DeviceInfoBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    MessageParser messageParser = PARSER;
                    // Double-checked creation: PARSER is volatile, so the lock is taken only while
                    // PARSER is still null. Threads that race here all get the same single parser.
                    if (messageParser == null) {
                        synchronized (DeviceInfo.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        }
                    }
                    return messageParser;
                }
                throw null;
            }
        }
        return (byte) 1;
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set before newBuilder or dynamicMethod can
        // read it.
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        ProtoMessageBase2.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }
}
