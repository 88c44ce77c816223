/*
 * Message holding repeated bytes values under field number 1, plus any unknown fields. The cy0
 * constructor parses it, c computes and caches the encoded size, and f writes it out. d and e
 * create builders, and e also merges this message into its builder. items starts as the shared
 * w45.b and is replaced by a fresh w45 the first time a field 1 value is read. b always returns
 * true.
 */
package com.cyletec;

import java.io.IOException;

public final class RepeatedBytesMessage extends jv3 {
    public static final ParserFactory PARSER = new ParserFactory(20);
    public static final RepeatedBytesMessage DEFAULT_INSTANCE = new RepeatedBytesMessage();
    /**
     * -1 means not yet computed; b sets it to 1 on its first call.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; c stores its result here on its first call.
     */
    public int memoizedSize = -1;
    public final fk0 unknownFields;
    public x45 items;

    static {
        DEFAULT_INSTANCE.items = w45.b;
    }

    public RepeatedBytesMessage() {
        this.unknownFields = fk0.a;
    }

    public RepeatedBytesMessage(RepeatedMessageBuilder repeatedMessageBuilder) {
        this.unknownFields = repeatedMessageBuilder.a;
    }

    public RepeatedBytesMessage(cy0 codedReader) {
        try {
            this.items = w45.b;
            dk0 dk0Var = new dk0(0);
            hy0 codedWriterA = hy0.A(dk0Var, 1);
            boolean z = false;
            int i = 0;
            while (!z) {
                try {
                    try {
                        // Keeps the catch clauses below valid; the reader does not declare its exceptions.
                        if (false) {
                            throw (wh4) null;
                        }
                        int tag = codedReader.n();
                        // A zero tag ends parsing.
                        if (tag != 0) {
                            // Tag 10 is (1 << 3) | 2, which is field 1 with wire type 2: one
                            // length-delimited bytes value per occurrence.
                            if (tag == 10) {
                                yb5 segment = codedReader.e();
                                // Bit 1 of i records that this parse already replaced the shared
                                // w45.b with its own list, so m is never called on the shared
                                // instance.
                                if ((i & 1) != 1) {
                                    this.items = new w45();
                                    i |= 1;
                                }
                                this.items.m(segment);
                            } else if (!codedReader.q(tag, codedWriterA)) {
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                    } catch (wh4 e2) {
                        // The partly built message is attached to the error's field a before it
                        // propagates. Plain IOExceptions are first wrapped in a wh4 with the same
                        // message.
                        e2.a = this;
                        throw e2;
                    } catch (IOException e3) {
                        wh4 invalidProtocolBufferException = new wh4(e3.getMessage());
                        invalidProtocolBufferException.a = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // On failure the same closing steps run as on success: j() on items if this
                    // parse created them, J() on the writer, and unknownFields taken from dk0Var.
                    // The original error is then rethrown.
                    if ((i & 1) == 1) {
                        this.items = this.items.j();
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        codedWriterA.J();
                    } catch (IOException unused) {
                    }
                    this.unknownFields = dk0Var.d();
                    throw th;
                }
            }
            if ((i & 1) == 1) {
                this.items = this.items.j();
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                codedWriterA.J();
            } catch (IOException unused2) {
            }
            this.unknownFields = dk0Var.d();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(throwable);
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
    public final int c() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            int size2 = this.items.i(i2).size();
            // Each element adds its length plus hy0.o of that length. The items.size() term below
            // adds one unit per element for the one-byte tag 10, so two 3-byte items give 2 * (3 +
            // hy0.o(3)) + 2 plus the unknown fields' size.
            size += size2 + hy0.o(size2);
        }
        int iSize = this.items.size() + size + this.unknownFields.size();
        this.memoizedSize = iSize;
        return iSize;
    }

    @Override
    public final yu3 d() {
        RepeatedMessageBuilder repeatedMessageBuilder = new RepeatedMessageBuilder(3);
        repeatedMessageBuilder.items = w45.b;
        return repeatedMessageBuilder;
    }

    @Override
    public final yu3 e() {
        RepeatedMessageBuilder repeatedMessageBuilder = new RepeatedMessageBuilder(3);
        repeatedMessageBuilder.items = w45.b;
        repeatedMessageBuilder.mergeFourthType(this);
        return repeatedMessageBuilder;
    }

    @Override
    public final void f(hy0 codedWriter) {
        // Runs c first so that memoizedSize is cached before writing.
        c();
        for (int i = 0; i < this.items.size(); i++) {
            fk0 segmentAt = this.items.i(i);
            // For each element, writes field 1 with wire type 2, then its length, then its bytes.
            // The unknown fields follow after all elements.
            codedWriter.Z(1, 2);
            codedWriter.X(segmentAt.size());
            codedWriter.T(segmentAt);
        }
        codedWriter.T(this.unknownFields);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
