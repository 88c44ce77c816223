/*
 * Protocol-buffer style message with a repeated sub-message field 1 and a repeated int field 5
 * written in packed form. The parsing constructor reads tags until the input ends, collecting both
 * lists and copying unrecognized fields into unknownFields. getSerializedSize computes and caches
 * the byte count, including the packed payload length that writeTo needs, so writeTo calls it
 * before writing anything. The static default instance holds empty lists.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends BaseMessage {
    public static final ParserFactory PARSER;
    public static final ItemListMessage DEFAULT_INSTANCE;
    public List items_;
    /**
     * -1 means not yet computed. After the first call the cached value is returned as is, so the
     * lists must not change once the size has been taken.
     */
    public int memoizedSerializedSize;
    /**
     * Length of the packed ints payload alone, without its tag or length prefix. writeTo writes it
     * as that prefix, so it is valid only after getSerializedSize has run.
     */
    public int packedDataSizeMemoized;
    public List packedValue_;
    /**
     * Starts at -1 and becomes 1 after the first isInitialized call, recording that the check has
     * been done.
     */
    public byte unused;
    public final ByteSequence unknownFields;

    static {
        PARSER = new ParserFactory(3);
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.items_ = Collections.EMPTY_LIST;
        defaultInstance.packedValue_ = Collections.EMPTY_LIST;
    }

    public ItemListMessage() {
        this.memoizedSerializedSize = -1;
        this.unused = -1;
        this.packedDataSizeMemoized = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    @Override
    public final void writeTo(CodedWriter writer) {
        // Called for its side effect of filling packedDataSizeMemoized, which the length prefix
        // below depends on.
        getSerializedSize();
        for (int index = 0; index < this.items_.size(); index++) {
            writer.writeMessage(1, (SerializableMessage) this.items_.get(index));
        }
        if (this.packedValue_.size() > 0) {
            // 42 is field 5 with wire type 2 (5 << 3 | 2), the packed form: the tag, then the
            // payload length, then each int without its own tag. Nothing is written for an empty
            // list, matching the size computation.
            writer.writeRawVarint32(42);
            writer.writeRawVarint32(this.packedDataSizeMemoized);
        }
        for (int index = 0; index < this.packedValue_.size(); index++) {
            writer.writeIntNoTag(((Integer) this.packedValue_.get(index)).intValue());
        }
        writer.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        // Both builder lists start as the same immutable empty list.
        builder.values = builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        builder.values = builder.items = Collections.EMPTY_LIST;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the check returns true either way and the byte only
        // memoizes that it has run.
        if (this.unused == 1) {
            return true;
        }
        this.unused = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int itemsSize = 0;
        for (int index = 0; index < this.items_.size(); index++) {
            itemsSize += CodedWriter.computeMessageSize(1, (SerializableMessage) this.items_.get(index));
        }
        int packedSize = 0;
        for (int index = 0; index < this.packedValue_.size(); index++) {
            packedSize += CodedWriter.computeVarintSize(((Integer) this.packedValue_.get(index)).intValue());
        }
        int total = itemsSize + packedSize;
        if (!this.packedValue_.isEmpty()) {
            // The packed field adds one tag byte (42 fits in a single varint byte) plus the varint
            // size of the payload length. For example, values 1 and 300 take 1 + 2 = 3 payload
            // bytes, so the field costs 1 + 1 + 3 = 5 bytes.
            total = total + 1 + CodedWriter.computeVarintSize(packedSize);
        }
        this.packedDataSizeMemoized = packedSize;
        int serializedSize = this.unknownFields.size() + total;
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    public ItemListMessage(ItemListMessageBuilder builder) {
        this.memoizedSerializedSize = -1;
        this.unused = -1;
        this.packedDataSizeMemoized = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ItemListMessage(CodedReader reader, ExtensionLookup extensions) {
        this.memoizedSerializedSize = -1;
        this.unused = -1;
        this.packedDataSizeMemoized = -1;
        try {
            this.items_ = Collections.emptyList();
            this.packedValue_ = Collections.emptyList();
            ByteSequenceOutput output = new ByteSequenceOutput(0);
            CodedWriter unknownFieldsWriter = CodedWriter.newInstance(output, 1);
            int presentFields = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (ProtocolParseException) null;
                        }
                        // readTag returns 0 at the end of input, which ends the loop below.
                        int tag = reader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Bit 1 of presentFields records that items_ has been swapped from
                                // the shared empty list to a mutable one, so the swap happens only
                                // on the first occurrence. Bit 2 does the same for packedValue_.
                                if ((presentFields & 1) != 1) {
                                    this.items_ = new ArrayList();
                                    presentFields |= 1;
                                }
                                this.items_.add(reader.readMessage(ItemMessage.PARSER, extensions));
                                continue;
                            }
                            // 40 is field 5 as a single unpacked varint (5 << 3 | 0). Both this
                            // form and the packed tag 42 feed the same list, so either encoding
                            // parses.
                            if (tag == 40) {
                                if ((presentFields & 2) != 2) {
                                    this.packedValue_ = new ArrayList();
                                    presentFields |= 2;
                                }
                                this.packedValue_.add(Integer.valueOf(reader.readInt()));
                                continue;
                            }
                            if (tag == 42) {
                                // The payload length is pushed as a read limit so the inner loop
                                // stops at the end of the payload, and popLimit then restores the
                                // outer limit. An empty payload leaves the list untouched.
                                int limit = reader.pushLimit(reader.readInt());
                                if ((presentFields & 2) != 2 && reader.getBytesUntilLimit() > 0) {
                                    this.packedValue_ = new ArrayList();
                                    presentFields |= 2;
                                }
                                while (reader.getBytesUntilLimit() > 0) {
                                    this.packedValue_.add(Integer.valueOf(reader.readInt()));
                                }
                                reader.popLimit(limit);
                                continue;
                            }
                            // Unrecognized tags are copied into unknownFieldsWriter. A false
                            // return from skipField ends parsing just as tag 0 does.
                            if (reader.skipField(tag, unknownFieldsWriter)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ProtocolParseException e) {
                        // Attaches the partly parsed message to the exception before rethrowing.
                        // Other IOExceptions are wrapped in a ProtocolParseException and tagged
                        // the same way.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        ProtocolParseException parseException = new ProtocolParseException(e.getMessage());
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                } catch (Throwable th) {
                    // On any failure the lists are still frozen and the unknown fields captured
                    // before the rethrow, so the attached unfinished message ends in the same
                    // shape as a completed one.
                    if ((presentFields & 1) == 1) {
                        this.items_ = Collections.unmodifiableList(this.items_);
                    }
                    if ((presentFields & 2) == 2) {
                        this.packedValue_ = Collections.unmodifiableList(this.packedValue_);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        unknownFieldsWriter.flush();
                    } catch (IOException ignored) {
                    } finally {
                        // Assigned in finally so unknownFields is set even when flush throws.
                        this.unknownFields = output.toByteSequence();
                    }
                    throw th;
                }
            }
            if ((presentFields & 1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            if ((presentFields & 2) == 2) {
                this.packedValue_ = Collections.unmodifiableList(this.packedValue_);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                unknownFieldsWriter.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = output.toByteSequence();
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves the constructor unchanged through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
