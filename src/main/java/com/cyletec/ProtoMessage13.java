/*
 * Protocol buffer lite message with three optional fields: an enum status as field 1, a nested
 * RouteInfo route as field 2 and an int32 value as field 3. bitField records presence, with bit 1
 * for status, 2 for route and 4 for value. isInitialized, getSerializedSize and writeTo act only
 * on present fields. The parsing constructor keeps unrecognised input as raw bytes, and writeTo
 * appends them after the known fields, so a parse-and-write round trip preserves them.
 * isInitialized and getSerializedSize memoize their results.
 */
package com.cyletec;

import java.io.IOException;

public final class ProtoMessage13 extends LiteMessage {
    public static final ParserFactory PARSER = new ParserFactory(22);
    public static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached size; -1 until getSerializedSize first runs, after which the stored value is returned
     * without recomputing.
     */
    public int memoizedSize = -1;
    public final ByteData unknownFields;
    public ComponentStatus status;
    public RouteInfo route;
    public int value;
    public int bitField;

    static {
        // The default instance keeps bitField at 0, so none of these values counts as present when
        // it is serialized.
        DEFAULT_INSTANCE.status = ComponentStatus.INV;
        DEFAULT_INSTANCE.route = RouteInfo.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.value = 0;
    }

    public ProtoMessage13() {
        this.unknownFields = ByteData.EMPTY;
    }

    public ProtoMessage13(ProtoBuilder protoBuilder) {
        // Takes only the builder's unknown fields; the other fields are not set in this
        // constructor.
        this.unknownFields = protoBuilder.unknownFields;
    }

    /** Parses the message fields; unrecognised fields are kept in {@code unknownFields}. */
    public ProtoMessage13(CodedInput input, ParseRegistry registry) {
        try {
            // Defaults are set before reading, so fields missing from the input match
            // DEFAULT_INSTANCE's values.
            this.status = ComponentStatus.INV;
            this.route = RouteInfo.DEFAULT_INSTANCE;
            this.value = 0;
            // Skipped fields and unrecognised enum numbers are written into this buffer, which
            // becomes unknownFields in the finally block.
            ByteOutput output = new ByteOutput(0);
            CodedOutput codedOutput = CodedOutput.newInstance(output, 1);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // A zero tag means the end of the input.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        int raw = input.readInt32();
                        ComponentStatus parsedStatus = ComponentStatus.valueOf(raw);
                        if (parsedStatus == null) {
                            codedOutput.writeVarint(tag);
                            codedOutput.writeVarint(raw);
                        } else {
                            this.bitField |= 1;
                            this.status = parsedStatus;
                        }
                    } else if (tag == 18) {
                        MessageBuilder4 messageBuilder4 = null;
                        if ((this.bitField & 2) == 2) {
                            RouteInfo routeInfo = this.route;
                            messageBuilder4 = RouteInfo.newBuilder(routeInfo);
                        }
                        RouteInfo routeInfo2 = (RouteInfo) input.readMessage(RouteInfo.PARSER, registry);
                        this.route = routeInfo2;
                        if (messageBuilder4 != null) {
                            messageBuilder4.mergeFrom(routeInfo2);
                            this.route = messageBuilder4.build();
                        }
                        this.bitField |= 2;
                    } else if (tag == 24) {
                        this.bitField |= 4;
                        this.value = input.readInt32();
                    } else if (!input.skipField(tag, codedOutput)) {
                        done = true;
                    }
                }
            } catch (ProtocolParseException e) {
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                ProtocolParseException parseException = new ProtocolParseException(e.getMessage());
                parseException.unfinishedMessage = this;
                throw parseException;
            } finally {
                // The flush and the unknownFields assignment run on success and on failure. A
                // flush IOException is swallowed so that the assignment still happens.
                try {
                    codedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = output.toByteData();
                }
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, checked ones included, although the constructor
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Only route can make the message uninitialized. With bit 2 clear, or with a route that is
        // itself initialized, the answer is true and is cached as 1.
        if (!((this.bitField & 2) == 2) || this.route.isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Example: with only value present and set to 150, the size is computeInt32Size(3, 150),
        // one tag byte plus two varint bytes, so 3, plus the number of unknown bytes.
        int j = (this.bitField & 1) == 1 ? CodedOutput.computeEnumSize(1, this.status.getNumber()) : 0;
        if ((this.bitField & 2) == 2) {
            j += CodedOutput.computeMessageSize(2, this.route);
        }
        if ((this.bitField & 4) == 4) {
            j += CodedOutput.computeInt32Size(3, this.value);
        }
        int size = this.unknownFields.size() + j;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageBuilderBase newBuilderForType() {
        return ProtoBuilder.create();
    }

    @Override
    public final MessageBuilderBase toBuilder() {
        ProtoBuilder protoBuilder = ProtoBuilder.create();
        protoBuilder.mergeFrom(this);
        return protoBuilder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Runs the size computation first so that the memoized sizes, including the nested
        // route's, are filled before writing. Fields then go out in field-number order, followed
        // by the raw unknown bytes.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeEnum(1, this.status.getNumber());
        }
        if ((this.bitField & 2) == 2) {
            output.writeMessage(2, this.route);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt32(3, this.value);
        }
        output.writeRawBytes(this.unknownFields);
    }

    /** Rethrows any throwable without requiring it to be declared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
