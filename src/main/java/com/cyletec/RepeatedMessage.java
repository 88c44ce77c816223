/*
 * Protocol-buffer style message holding a repeated field 1 of PackageMessage entries, plus unknown
 * fields kept as raw bytes. The stream constructor parses, writeTo serializes, and the size and
 * initialization results are memoized in fields that start at -1. Builders start from an empty
 * list and, when made from an instance, merge its contents.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends LiteMessage {

    public RepeatedMessage() {
        unknownFields = ByteStringValue.EMPTY;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Initialized only when every entry is initialized. The first failing entry ends the scan
        // and caches false, and an empty list caches true.
        for (int i = 0; i < items.size(); i++) {
            if (!((PackageMessage) items.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final BaseMessage newBuilderForType() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder(1);
        // A new builder starts from the shared immutable empty list.
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }
    @Override
    public final BaseMessage toBuilder() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder(1);
        builder.items = Collections.EMPTY_LIST;
        // The fresh builder is then merged with this message.
        builder.mergeSecondType(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its side effect of filling memoizedSize before any bytes are written.
        this.getSerializedSize();

        for (int i = 0; i < this.items.size(); ++i) {
            // Entries are written in list order as field 1, then the unknown bytes are appended
            // unchanged so a re-serialized message keeps fields this class does not read.
            output.writeMessage(1, (MessageBase) this.items.get(i));
        }

        output.writeRaw(this.unknownFields);
    }

    public List items;
    /**
     * -1 marks the size as not yet computed. Once set it is never recomputed, so items must not
     * change after the first size call.
     */
    public int memoizedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutput.computeMessageSize(1, (MessageBase) items.get(i));
        }
        size += unknownFields.size();
        memoizedSize = size;
        return size;
    }

    public static final RepeatedMessage defaultInstance;
    static {
        // Its items are set to the shared empty list after construction.
        defaultInstance = new RepeatedMessage();
        defaultInstance.items = Collections.EMPTY_LIST;
    }

    public RepeatedMessage(RepeatedMessageBuilder builder) {
        unknownFields = builder.unknownFields;
    }
    public RepeatedMessage(CodedReader input, ExtensionLookup extensionRegistry) {
        // parse errors are rethrown unchecked so the constructor declares no exceptions
        try {
            items = Collections.EMPTY_LIST;
            boolean done = false;
            boolean mutableItems = false;
            // Unrecognized fields are copied into this buffer through output and end up as
            // unknownFields.
            ByteStringOutput newBuilder = new ByteStringOutput(0);
            CodedOutput output = CodedOutput.newInstance(newBuilder, 1);

            try {
                while (!done) {
                    int tag = input.readTag();
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); tag 0
                    // marks the end of input.
                    switch (tag) {
                        case 0 -> done = true;

                        default -> {
                            // A false result from skipField ends parsing as well.
                            if (!input.skipField(tag, output)) {
                                done = true;
                            }
                        }

                        case 10 -> {
                            // The list is created on the first entry, so a message with no entries
                            // keeps the shared empty list.
                            if (!mutableItems) {
                                items = new ArrayList();
                                mutableItems = true;
                            }

                            items.add(input.readMessage(PackageMessage.PARSER, extensionRegistry));
                        }
                    }
                }
            } catch (InvalidMessageException e) {
                // The partly parsed message is attached to the exception, so the caller can see
                // what was read before the failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                // Other I/O failures are wrapped in InvalidMessageException with the same text and
                // the partial message attached.
                InvalidMessageException newE = new InvalidMessageException(e.getMessage());
                newE.unfinishedMessage = this;
                throw newE;
            } finally {
                // Runs on success and failure alike: the list is frozen as unmodifiable, and a
                // flush error is ignored so unknownFields is still assigned from the gathered
                // bytes.
                if (mutableItems) items = Collections.unmodifiableList(items);

                try {
                    output.flush();
                } catch (IOException ignored) {
                } finally {
                    unknownFields = newBuilder.toByteString();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public static final ParserFactory parser = new ParserFactory(18);
    public final ByteStringValue unknownFields;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
