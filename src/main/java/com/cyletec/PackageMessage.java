/*
 * Protocol-buffer style message with three optional fields: an int32 revision (field 1), an int32
 * count (field 2) and an enum kind (field 3). Presence is tracked in bitField0 as bits 1, 2 and 4.
 * Parsing sets those bits; size computation and writing then emit only the fields whose bit is
 * set, followed by any unknown bytes kept from parsing. The size and initialization results are
 * memoized on the instance.
 */
package com.cyletec;

import java.io.IOException;

public final class PackageMessage extends BaseMessage {
    public static final ParserFactory PARSER = new ParserFactory(19);
    public static final PackageMessage DEFAULT_INSTANCE = new PackageMessage();
    /**
     * -1 means not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize; -1 until it is first computed.
     */
    public int memoizedSize = -1;
    /**
     * Raw bytes of fields this message doesn't recognise, kept so writeTo emits them back after
     * the known fields.
     */
    public ByteData unknownFields;
    public int bitField0;
    public int revision;
    public int count;
    public PackageKind kind;

    static {
        // Defaults for absent fields are revision -1, count 0 and kind PACKAGE; the parsing
        // constructor starts from the same values.
        DEFAULT_INSTANCE.revision = -1;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.kind = PackageKind.PACKAGE;
    }

    public PackageMessage() {
        this.unknownFields = ByteData.EMPTY;
    }

    public PackageMessage(PackageMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until skipField refuses a tag. A tag is the field
     * number times 8 plus the wire type, so 8, 16 and 24 are fields 1, 2 and 3 encoded as varints.
     * Any other field is copied by skipField into the unknown-field writer.
     */
    public PackageMessage(CodedReader codedReader) {
        try {
            this.revision = -1;
            boolean done = false;
            this.count = 0;
            this.kind = PackageKind.PACKAGE;
            ByteOutput output = new ByteOutput(0);
            CodedWriter writer = CodedWriter.newInstance(output, 1);
            while (!done) {
                try {
                    try {
                        int tag = codedReader.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0 |= 1;
                            this.revision = codedReader.readInt32();
                        } else if (tag == 16) {
                            this.bitField0 |= 2;
                            this.count = codedReader.readInt32();
                        } else if (tag == 24) {
                            int value = codedReader.readInt32();
                            PackageKind kindValue = PackageKind.valueOf(value);
                            // An enum number with no matching PackageKind leaves kind and bit 4
                            // unset; the tag and value go to the unknown bytes instead, so they
                            // survive a later write.
                            if (kindValue == null) {
                                writer.writeRawVarint(tag);
                                writer.writeRawVarint(value);
                            } else {
                                this.bitField0 |= 4;
                                this.kind = kindValue;
                            }
                        } else if (!codedReader.skipField(tag, writer)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors carry the partly filled message, so a caller can see what
                        // was read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // On any failure, the unknown bytes gathered so far are still stored before
                    // the error propagates.
                    try {
                        writer.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = output.toByteData();
                    }
                    throw th;
                }
            }
            try {
                writer.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = output.toByteData();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only count is required: a message without field 2 never counts as initialized, whatever
        // else it holds.
        if ((this.bitField0 & 2) == 2) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Example: with only revision 5 set and no unknown bytes, the size is one tag byte plus
        // one value byte, 2. A negative revision such as -1 takes ten value bytes, giving 11.
        if ((this.bitField0 & 1) == 1) {
            size = CodedWriter.computeInt32Size(1, this.revision) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedWriter.computeInt32Size(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedWriter.computeEnumSize(3, this.kind.getNumber());
        }
        int totalSize = this.unknownFields.size() + size;
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public final BaseBuilder newBuilderForType() {
        return PackageMessageBuilder.create();
    }

    @Override
    public final BaseBuilder toBuilder() {
        PackageMessageBuilder builder = PackageMessageBuilder.create();
        // Starts from an empty builder and merges this message's fields into it.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) {
        // Fills memoizedSize before any output; fields go out in the order 1, 2, 3, then the
        // unknown bytes.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedWriter.writeInt32(1, this.revision);
        }
        if ((this.bitField0 & 2) == 2) {
            codedWriter.writeInt32(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            codedWriter.writeEnum(3, this.kind.getNumber());
        }
        codedWriter.writeRawBytes(this.unknownFields);
    }

    // Rethrows parse errors from the constructor without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
