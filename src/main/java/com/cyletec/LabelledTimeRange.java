/*
 * Message type with a label, a category, and start, end and duration times in milliseconds. Each
 * setter stores its value and records that field as set with one bit of bitField0. A single
 * default instance, registered with the base class when the class loads, backs parsing, builder
 * creation and the parser that v creates lazily.
 */
package com.cyletec;

public final class LabelledTimeRange extends ujf {
    /**
     * Created on first request in v and published through this volatile field.
     */
    private static volatile ukf parser;
    private static final LabelledTimeRange defaultInstance = new LabelledTimeRange();
    private int bitField0;
    private long startMillis_;
    private long endMillis_;
    private long durationMillis_;
    private String label_ = "";
    private String category_ = "";

    static {
        ujf.t(LabelledTimeRange.class, defaultInstance);
    }

    /**
     * Parses with kjf.b as the registry and passes the result through ujf.y before returning it, a
     * step parseFromWithExtensions skips.
     */
    public static LabelledTimeRange parseFrom(ajf data) {
        LabelledTimeRange message = defaultInstance;
        kjf emptyRegistry = kjf.a;
        int unusedFlag = wif.a;
        ujf parsed = ujf.m(message, data, kjf.b);
        ujf.y(parsed);
        return (LabelledTimeRange) parsed;
    }

    public static LabelledTimeRange parseFromWithExtensions(ajf data, kjf extensionRegistry) {
        return (LabelledTimeRange) ujf.m(defaultInstance, data, extensionRegistry);
    }

    public static LabelledTimeRangeBuilder newBuilder() {
        return (LabelledTimeRangeBuilder) defaultInstance.q();
    }

    public static LabelledTimeRange getDefaultInstance() {
        return defaultInstance;
    }

    public final String getCategory() {
        return category_;
    }

    public final long getStartMillis() {
        return startMillis_;
    }

    public final long getEndMillis() {
        return endMillis_;
    }

    public final long getDurationMillis() {
        return durationMillis_;
    }

    /**
     * Rejects null through getClass, then sets bit 0x1. setCategory does the same with 0x2, and
     * the number setters use 0x4, 0x8 and 0x10.
     */
    public final void setLabel(String value) {
        value.getClass();
        bitField0 |= 0x00000001;
        label_ = value;
    }

    public final void setCategory(String value) {
        value.getClass();
        bitField0 |= 0x00000002;
        category_ = value;
    }

    public final void setStartMillis(long value) {
        bitField0 |= 0x00000004;
        startMillis_ = value;
    }

    public final void setEndMillis(long value) {
        bitField0 |= 0x00000008;
        endMillis_ = value;
    }

    public final void setDurationMillis(long value) {
        bitField0 |= 0x00000010;
        durationMillis_ = value;
    }

    @Override
    public final Object v(tjf method, ujf arg) {
        // Chooses by the request's ordinal: 0 gives the byte 1, 3 a fresh empty message, 4 a
        // builder over the default, 5 the default itself and 6 the parser. Any other ordinal, 1
        // included, ends in a NullPointerException from throw null.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new zkf(defaultInstance, "", objects);
            }
            case 3: {
                return new LabelledTimeRange();
            }
            case 4: {
                return new LabelledTimeRangeBuilder(
                        defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                ukf result = parser;
                // Double-checked under the class lock, so concurrent first calls create only one
                // parser and later calls skip the lock.
                if (result == null) {
                    synchronized (LabelledTimeRange.class) {
                        result = parser;
                        if (result == null) {
                            result = new qjf(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return label_;
    }
}
