/*
 * Message holding one list of ProtoMessage16 items plus unknown fields. The parsing constructor
 * fills items from a cy0 input; b() checks every item, c() computes the encoded size and f()
 * writes items then unknown fields. b() and c() cache their results in the memo fields; d()
 * returns an empty builder and e() one prefilled from this message.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage2 extends jv3 {
    public static final RepeatedMessage2 DEFAULT_INSTANCE;
    public static final ParserFactory PARSER = new ParserFactory(10);
    /**
     * -1 means not yet checked; b() stores 1 for initialized and 0 for not. memoizedSize likewise
     * uses -1 for not yet computed.
     */
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public List items;
    public final fk0 unknownFields;

    static {
        RepeatedMessage2 repeatedMessage2 = new RepeatedMessage2();
        DEFAULT_INSTANCE = repeatedMessage2;
        // The shared default instance starts with an empty, immutable list.
        repeatedMessage2.items = Collections.EMPTY_LIST;
    }

    public RepeatedMessage2() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = fk0.a;
    }

    public RepeatedMessage2(RepeatedMessageBuilder repeatedMessageBuilder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = repeatedMessageBuilder.unknownFields;
    }

    public RepeatedMessage2(cy0 input, f33 extensionRegistry) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        try {
            this.items = Collections.EMPTY_LIST;
            dk0 unknownFieldsOutput = new dk0(0);
            hy0 unknownFieldsWriter = hy0.A(unknownFieldsOutput, 1);
            boolean itemsMutable = false;
            boolean done = false;
            try {
                while (!done) {
                    // Reads tags until 0, or until input.q returns false; only tag 10 adds to
                    // items, and every other tag goes to input.q with the unknown-fields writer.
                    int tag = input.n();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // The ArrayList is made on the first item only, so a message without items
                        // keeps the shared empty list.
                        if (!itemsMutable) {
                            this.items = new ArrayList();
                            itemsMutable = true;
                        }
                        this.items.add(input.g(ProtoMessage16.PARSER, extensionRegistry));
                    } else if (!input.q(tag, unknownFieldsWriter)) {
                        done = true;
                    }
                }
            } catch (wh4 e) {
                // Parse errors leave as wh4 carrying this partly built message; a plain
                // IOException becomes a new wh4 with its message.
                e.a = this;
                throw e;
            } catch (IOException e) {
                wh4 exception = new wh4(e.getMessage());
                exception.a = this;
                throw exception;
            } finally {
                // Runs on success and on error alike, so a created list is always made read-only;
                // an IOException from J() is ignored and unknownFields is still set by the inner
                // finally.
                if (itemsMutable) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    unknownFieldsWriter.J();
                } catch (IOException e2) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.d();
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including wh4, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final yu3 d() {
        RepeatedMessageBuilder repeatedMessageBuilder = new RepeatedMessageBuilder(0);
        repeatedMessageBuilder.items = Collections.EMPTY_LIST;
        return repeatedMessageBuilder;
    }

    @Override
    public final yu3 e() {
        RepeatedMessageBuilder repeatedMessageBuilder = new RepeatedMessageBuilder(0);
        repeatedMessageBuilder.items = Collections.EMPTY_LIST;
        // mergeFirstType copies this message's content into the new builder, unlike d(), which
        // leaves it empty.
        repeatedMessageBuilder.mergeFirstType(this);
        return repeatedMessageBuilder;
    }

    @Override
    public final boolean b() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Stops at the first item whose b() is false and caches 0; an empty list passes and caches
        // 1.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ProtoMessage16) this.items.get(i)).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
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
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            // Sums each item's field-1 size from hy0.m, then adds the unknown fields' size; no
            // items and no unknown fields gives 0, which is cached too.
            i2 += hy0.m(1, (f1) this.items.get(i3));
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final void f(hy0 writer) {
        // c() runs first so the size is computed and cached; items are then written in list order
        // under field 1, followed by the unknown fields.
        c();
        for (int i = 0; i < this.items.size(); i++) {
            writer.Q(1, (f1) this.items.get(i));
        }
        writer.T(this.unknownFields);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
