/*
 * Protocol-buffer message with four fields, parsed from a CodedReader and written to a
 * CodedWriter. Field 1 is returnBehavior (EffectKind), field 2 is items (repeated
 * ConditionExpression), field 3 is policy (ConditionExpression) and field 4 is timing
 * (InvocationFrequency). Presence of fields 1, 3 and 4 is kept in bitField0 bits 1, 2 and 4, while
 * items counts as present when it is non-empty. Bytes the parser does not recognize, including
 * unknown enum numbers, are kept in unknownFields and written back after the known fields. Size
 * and initialization results are cached after the first computation.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage16 extends AbstractMessage {
    public static final ParserFactory PARSER = new ParserFactory(11);
    /**
     * Holds the field defaults set in the static block; no presence bits are set on it.
     */
    public static final ProtoMessage16 DEFAULT_INSTANCE;
    /**
     * -1 means not yet checked, 0 means not initialized and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize runs; the cached value is not recomputed if fields change
     * afterwards.
     */
    public int memoizedSize = -1;
    public final RawBytes unknownFields;
    public EffectKind returnBehavior;
    public List items;
    public ConditionExpression policy;
    public InvocationFrequency timing;
    public int bitField0;

    static {
        ProtoMessage16 defaultInstance = new ProtoMessage16();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.returnBehavior = EffectKind.RETURNS_CONSTANT;
        defaultInstance.items = Collections.EMPTY_LIST;
        defaultInstance.policy = ConditionExpression.DEFAULT_INSTANCE;
        defaultInstance.timing = InvocationFrequency.AT_MOST_ONCE;
    }

    /**
     * Leaves the four fields null; the static block assigns the defaults for the instance it
     * builds.
     */
    public ProtoMessage16() {
        this.unknownFields = RawBytes.EMPTY;
    }

    public ProtoMessage16(ProtoMessage16Builder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ProtoMessage16(CodedReader reader, ExtensionRegistry extensionRegistry) {
        try {
            this.returnBehavior = EffectKind.RETURNS_CONSTANT;
            this.items = Collections.EMPTY_LIST;
            this.policy = ConditionExpression.DEFAULT_INSTANCE;
            this.timing = InvocationFrequency.AT_MOST_ONCE;
            boolean done = false;
            // Collects the raw tag and value bytes of unrecognized input, which later become
            // unknownFields.
            RawBytesOutput output = new RawBytesOutput(0);
            CodedWriter writer = CodedWriter.newInstance(output, 1);
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is the field number times 8 plus the wire type. So 8 is field 1 as
                        // a varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited
                        // and 32 is field 4 as a varint. A tag of 0 marks the end of input.
                        int readTag = reader.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                int readInt32 = reader.readInt32();
                                EffectKind valueOf = EffectKind.valueOf(readInt32);
                                if (valueOf == null) {
                                    // unknown enum values are kept as unknown fields
                                    writer.writeRawVarint32(readTag);
                                    writer.writeRawVarint32(readInt32);
                                    continue;
                                }
                                this.bitField0 |= 1;
                                this.returnBehavior = valueOf;
                                continue;
                            }
                            if (readTag == 18) {
                                // The first field-2 entry replaces the shared empty list with a
                                // fresh ArrayList, because Collections.EMPTY_LIST rejects add;
                                // later entries append to that list.
                                if ((mutableBits & 2) != 2) {
                                    this.items = new ArrayList();
                                    mutableBits |= 2;
                                }
                                this.items.add(reader.readMessage(ConditionExpression.PARSER, extensionRegistry));
                                continue;
                            }
                            if (readTag == 26) {
                                ConditionExpressionBuilder builder;
                                // A repeated field 3 is merged into the earlier value instead of
                                // replacing it; the first occurrence is kept exactly as parsed.
                                if ((this.bitField0 & 2) == 2) {
                                    ConditionExpression current = this.policy;
                                    current.getClass();
                                    builder = ConditionExpressionBuilder.create();
                                    builder.mergeFrom(current);
                                } else {
                                    builder = null;
                                }
                                ConditionExpression parsed = this.policy = (ConditionExpression) reader.readMessage(ConditionExpression.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(parsed);
                                    this.policy = builder.buildPartial();
                                }
                                this.bitField0 |= 2;
                                continue;
                            }
                            if (readTag == 32) {
                                int readInt322 = reader.readInt32();
                                InvocationFrequency valueOf2 = InvocationFrequency.valueOf(readInt322);
                                if (valueOf2 == null) {
                                    writer.writeRawVarint32(readTag);
                                    writer.writeRawVarint32(readInt322);
                                    continue;
                                }
                                this.bitField0 |= 4;
                                this.timing = valueOf2;
                                continue;
                            }
                            // skipField copies an unknown field into writer and returns true; a
                            // false result ends parsing, just as tag 0 does.
                            if (reader.skipField(readTag, writer)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels on the exception, for callers that
                        // want what was read so far.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Even on failure, items is frozen and the unknown bytes are captured, so the
                    // unfinished message stays consistent.
                    if ((mutableBits & 2) == 2) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        writer.flush();
                    } catch (IOException e3) {
                    } finally {
                        this.unknownFields = output.toByteString();
                    }
                    throw th;
                }
            }
            if ((mutableBits & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A flush failure is ignored; the finally block still stores whatever bytes
                // reached output.
                writer.flush();
            } catch (IOException e4) {
            } finally {
                this.unknownFields = output.toByteString();
            }
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged through sneakyThrow, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        int i;
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Every item must be initialized; policy is checked only when present, and the answer is
        // cached either way.
        for (i = 0; i < this.items.size(); i++) {
            if (!((ConditionExpression) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if ((this.bitField0 & 2) != 2 || this.policy.isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Starts with the field-1 size, or 0 when that field is unset, then adds the other fields
        // and the unknown bytes.
        int computeEnumSize = (this.bitField0 & 1) == 1 ? CodedWriter.computeEnumSize(1, this.returnBehavior.getNumber()) : 0;
        for (i = 0; i < this.items.size(); i++) {
            computeEnumSize += CodedWriter.computeMessageSize(2, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 2) == 2) {
            computeEnumSize += CodedWriter.computeMessageSize(3, this.policy);
        }
        if ((this.bitField0 & 4) == 4) {
            computeEnumSize += CodedWriter.computeEnumSize(4, this.timing.getNumber());
        }
        computeEnumSize += this.unknownFields.size();
        this.memoizedSize = computeEnumSize;
        return computeEnumSize;
    }

    @Override
    public final BaseMessage newBuilderForType() {
        return ProtoMessage16Builder.create();
    }

    @Override
    public final BaseMessage toBuilder() {
        ProtoMessage16Builder builder = ProtoMessage16Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedWriter writer) {
        // Called only to fill memoizedSize; the returned value is not used here.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            writer.writeEnum(1, this.returnBehavior.getNumber());
        }
        for (int i = 0; i < this.items.size(); i++) {
            writer.writeMessage(2, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 2) == 2) {
            writer.writeMessage(3, this.policy);
        }
        if ((this.bitField0 & 4) == 4) {
            writer.writeEnum(4, this.timing.getNumber());
        }
        // Unknown fields go last, after the known fields in field-number order.
        writer.writeRawBytes(this.unknownFields);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, leaves
        // without a throws clause.
        throw (T) thrown;
    }
}
