/*
 * Message holding two optional ints, with their presence tracked in a bit mask. The parsing
 * constructor reads tagged fields from a CodedReader and keeps any unrecognised fields as raw
 * bytes. c() computes and caches the serialized size. f() calls c() and then writes only the
 * present fields, followed by the unknown bytes. e() and d() return builders: e() fills its
 * builder from this message, d() returns an empty one.
 */
package com.cyletec;

import java.io.IOException;

public final class IntPairMessage extends jv3 {
    public static final ParserFactory PARSER = new ParserFactory(0);
    public static final IntPairMessage DEFAULT_INSTANCE = new IntPairMessage();
    /**
     * A value of -1 means not yet checked; b() stores 1 and always reports true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds the cached result of c(), with -1 meaning not yet computed. If a field changes after
     * the first computation, this cached size goes stale.
     */
    public int memoizedSize = -1;
    public final ByteSequence unknownFields;
    public int firstValue;
    public int secondValue;
    /**
     * Bit 1 marks firstValue as present and bit 2 marks secondValue; only fields whose bit is set
     * get sized and written.
     */
    public int presenceBits;

    static {
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }

    public IntPairMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    public IntPairMessage(DualBuilder dualBuilder) {
        this.unknownFields = dualBuilder.unknownFields;
    }

    public IntPairMessage(CodedReader codedReader) throws ProtocolParseException {
        boolean done = false;
        this.firstValue = 0;
        this.secondValue = 0;
        ByteOutput output = new ByteOutput(0);
        CodedWriter unknownFieldsWriter = CodedWriter.newInstance(output, 1);
        try {
            while (!done) {
                int tag = codedReader.readTag();
                // Tag 0 ends the loop. Tags 8 and 16 fill firstValue and secondValue. Any other
                // tag is copied to the unknown-field writer, and a false result from skipField
                // also ends parsing.
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.presenceBits |= 1;
                    this.firstValue = codedReader.readInt();
                } else if (tag == 16) {
                    this.presenceBits |= 2;
                    this.secondValue = codedReader.readInt();
                } else if (!codedReader.skipField(tag, unknownFieldsWriter)) {
                    done = true;
                }
            }
        } catch (ProtocolParseException e) {
            e.partialMessage = this;
            throw e;
        } catch (IOException e) {
            ProtocolParseException parseException = new ProtocolParseException(e.getMessage());
            parseException.partialMessage = this;
            throw parseException;
        } finally {
            // This runs on both success and failure, so the final unknownFields field is always
            // assigned. A flush error is swallowed, and whatever bytes reached the buffer are
            // kept.
            try {
                unknownFieldsWriter.flush();
            } catch (IOException unused) {
            } finally {
                this.unknownFields = output.toBytes();
            }
        }
    }

    @Override
    public final boolean b() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void f(CodedWriter codedWriter) {
        // Computes and caches the size before writing; the returned value is not used here.
        c();
        if ((this.presenceBits & 1) == 1) {
            codedWriter.writeInt(1, this.firstValue);
        }
        if ((this.presenceBits & 2) == 2) {
            codedWriter.writeInt(2, this.secondValue);
        }
        codedWriter.writeRaw(this.unknownFields);
    }

    @Override
    public final int c() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Example: if only firstValue is present, the size is the encoded size of field 1 plus the
        // unknown bytes. If no bit is set, the size is just unknownFields.size().
        int i2 = 0;
        if ((this.presenceBits & 1) == 1) {
            i2 = 0 + CodedWriter.computeIntSize(1, this.firstValue);
        }
        if ((this.presenceBits & 2) == 2) {
            i2 += CodedWriter.computeIntSize(2, this.secondValue);
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final BaseMessage e() {
        // Returns a builder merged from this message's contents. d() instead returns one with
        // nothing merged.
        DualBuilder dualBuilder = new DualBuilder(0);
        dualBuilder.mergeA(this);
        return dualBuilder;
    }

    @Override
    public final BaseMessage d() {
        return new DualBuilder(0);
    }
}
