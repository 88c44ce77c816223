/*
 * Protocol-buffer style builder for RouteInfo messages. Fields are set directly, or merged in from
 * another message or from coded input, and each merged field's presence is recorded in bitField0.
 * buildPartial copies every value into a new RouteInfo and translates the presence bits, because
 * each message bit sits one position lower than the matching builder bit. Nested RouteInfo fields
 * are merged recursively through a fresh builder, so repeated merges combine sub-messages instead
 * of replacing them. build adds a completeness check on top of buildPartial.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder4 extends AbstractMessageBuilder {

    // Presence bits of the fields below; bit 0 marks that items is a private mutable copy.
    public int bitField0;
    /**
     * Starts as the shared empty list and may alias a merged message's list. Only when an append
     * is needed is it copied into an ArrayList.
     */
    public List items;
    public boolean flag;
    public int intValue1;
    public RouteInfo nested1;
    public int intValue2;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public int intValue6;
    public RouteInfo nested2;
    public int intValue7;
    public RouteInfo nested3;
    public int intValue8;
    public int intValue9;

    /**
     * Nested fields start as the shared default instance, not null; mergeFrom compares against
     * that instance to decide between replacing and merging.
     */
    public static MessageBuilder4 newBuilder() {
        MessageBuilder4 builder = new MessageBuilder4();
        builder.items = Collections.emptyList();
        RouteInfo defaultInstance = RouteInfo.DEFAULT_INSTANCE;
        builder.nested1 = defaultInstance;
        builder.nested2 = defaultInstance;
        builder.nested3 = defaultInstance;
        return builder;
    }

    /**
     * Wraps items as unmodifiable so the message cannot be changed through the builder's list.
     * Clearing bit 0 makes the next append copy the list first.
     */
    public final RouteInfo buildPartial() {
        RouteInfo message = new RouteInfo(this);
        int i = bitField0;
        // i2 starts at 1 as the message's flag bit and drops to 0 when builder bit 2 is clear;
        // every later builder bit n maps to message bit n-1. Example: builder bits 0b110 (flag and
        // intValue1) give message bits 0b11.
        int i2 = 1;
        if ((i & 1) == 1) {
            items = Collections.unmodifiableList(items);
            bitField0 &= -2;
        }
        message.items = items;
        if ((i & 2) != 2) {
            i2 = 0;
        }
        message.flag = flag;
        if ((i & 4) == 4) {
            i2 |= 2;
        }
        message.intValue1 = intValue1;
        if ((i & 8) == 8) {
            i2 |= 4;
        }
        message.nested1 = nested1;
        if ((i & 16) == 16) {
            i2 |= 8;
        }
        message.intValue2 = intValue2;
        if ((i & 32) == 32) {
            i2 |= 16;
        }
        message.intValue3 = intValue3;
        if ((i & 64) == 64) {
            i2 |= 32;
        }
        message.intValue4 = intValue4;
        if ((i & 128) == 128) {
            i2 |= 64;
        }
        message.intValue5 = intValue5;
        if ((i & 256) == 256) {
            i2 |= 128;
        }
        message.intValue6 = intValue6;
        if ((i & 512) == 512) {
            i2 |= 256;
        }
        message.nested2 = nested2;
        if ((i & 1024) == 1024) {
            i2 |= 512;
        }
        message.intValue7 = intValue7;
        if ((i & 2048) == 2048) {
            i2 |= 1024;
        }
        message.nested3 = nested3;
        if ((i & 4096) == 4096) {
            i2 |= 2048;
        }
        message.intValue8 = intValue8;
        if ((i & 8192) == 8192) {
            i2 |= 4096;
        }
        message.intValue9 = intValue9;
        // Values are copied whether or not their bits are set; only these bits tell the message
        // which fields count as present.
        message.bitField0 = i2;
        return message;
    }

    public final MessageBuilder4 mergeFrom(RouteInfo message) {
        RouteInfo routeInfo = RouteInfo.DEFAULT_INSTANCE;
        // Identity comparison: merging the default instance itself changes nothing, not even
        // unknown fields.
        if (message == routeInfo) {
            return this;
        }
        // An empty source list changes nothing. If this list is empty, it takes the source list by
        // reference and marks it as shared; otherwise it copies once into an ArrayList before
        // appending.
        if (!message.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = message.items;
                this.bitField0 &= -2;
            } else {
                if ((this.bitField0 & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField0 |= 1;
                }
                this.items.addAll(message.items);
            }
        }
        // Source bits are one lower than builder bits: message bit 0 (flag) sets builder bit 1
        // (value 2), message bit 1 sets builder bit 2, and so on.
        int i = message.bitField0;
        if ((i & 1) == 1) {
            boolean flagValue = message.flag;
            this.bitField0 |= 2;
            this.flag = flagValue;
        }
        if ((i & 2) == 2) {
            int i2 = message.intValue1;
            this.bitField0 |= 4;
            this.intValue1 = i2;
        }
        if ((i & 4) == 4) {
            RouteInfo routeInfo2 = message.nested1;
            RouteInfo routeInfo3;
            // An already-set, non-default nested value is merged field by field with the incoming
            // one through a fresh builder. Otherwise the incoming value simply replaces it.
            if ((this.bitField0 & 8) == 8 && (routeInfo3 = this.nested1) != routeInfo) {
                MessageBuilder4 nestedBuilder = RouteInfo.newBuilder(routeInfo3);
                nestedBuilder.mergeFrom(routeInfo2);
                this.nested1 = nestedBuilder.buildPartial();
            } else {
                this.nested1 = routeInfo2;
            }
            this.bitField0 |= 8;
        }
        if ((message.bitField0 & 8) == 8) {
            int i3 = message.intValue2;
            this.bitField0 |= 16;
            this.intValue2 = i3;
        }
        if (message.hasIntValue3()) {
            int i4 = message.intValue3;
            this.bitField0 |= 32;
            this.intValue3 = i4;
        }
        int i5 = message.bitField0;
        if ((i5 & 32) == 32) {
            int i6 = message.intValue4;
            this.bitField0 |= 64;
            this.intValue4 = i6;
        }
        if ((i5 & 64) == 64) {
            int i7 = message.intValue5;
            this.bitField0 |= 128;
            this.intValue5 = i7;
        }
        if ((i5 & 128) == 128) {
            int i8 = message.intValue6;
            this.bitField0 |= 256;
            this.intValue6 = i8;
        }
        if ((i5 & 256) == 256) {
            RouteInfo routeInfo4 = message.nested2;
            RouteInfo routeInfo5;
            if ((this.bitField0 & 512) == 512 && (routeInfo5 = this.nested2) != routeInfo) {
                MessageBuilder4 nestedBuilder2 = RouteInfo.newBuilder(routeInfo5);
                nestedBuilder2.mergeFrom(routeInfo4);
                this.nested2 = nestedBuilder2.buildPartial();
            } else {
                this.nested2 = routeInfo4;
            }
            this.bitField0 |= 512;
        }
        if ((message.bitField0 & 512) == 512) {
            int i9 = message.intValue7;
            this.bitField0 |= 1024;
            this.intValue7 = i9;
        }
        if ((message.bitField0 & 1024) == 1024) {
            RouteInfo routeInfo6 = message.nested3;
            RouteInfo routeInfo7;
            if ((this.bitField0 & 2048) == 2048 && (routeInfo7 = this.nested3) != routeInfo) {
                MessageBuilder4 nestedBuilder3 = RouteInfo.newBuilder(routeInfo7);
                nestedBuilder3.mergeFrom(routeInfo6);
                this.nested3 = nestedBuilder3.buildPartial();
            } else {
                this.nested3 = routeInfo6;
            }
            this.bitField0 |= 2048;
        }
        if ((message.bitField0 & 2048) == 2048) {
            int i10 = message.intValue8;
            this.bitField0 |= 4096;
            this.intValue8 = i10;
        }
        if ((message.bitField0 & 4096) == 4096) {
            int i11 = message.intValue9;
            this.bitField0 |= 8192;
            this.intValue9 = i11;
        }
        // Extensions and unknown fields are merged after the regular fields; the source's unknown
        // bytes are appended after this builder's.
        mergeExtensions(message);
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
        return this;
    }

    @Override
    public final BaseMessage mergeFrom(AbstractMessage message) {
        // Throws ClassCastException when the message is not a RouteInfo.
        return mergeFrom((RouteInfo) message);
    }

    @Override
    public final BaseMessage mergeFrom(CodedReader input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Only an InvalidProtocolBufferException fills unfinished. Any other throwable leaves it
        // null, so the builder is rethrown unchanged.
        RouteInfo unfinished = null;
        RouteInfo parsed;
        try {
            try {
                // Dereferences PARSER, so a null parser fails with NullPointerException before any
                // input is read.
                RouteInfo.PARSER.getClass();
                parsed = new RouteInfo(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (RouteInfo) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure.
            if (unfinished != null) {
                mergeFrom(unfinished);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final Object clone() {
        // The snapshot's frozen items list ends up shared by both builders, but each has bit 0
        // clear, so whichever one appends first copies the list.
        return newBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final MessageLite build() {
        // buildPartial has already frozen items and cleared bit 0 before the check, even when
        // MissingFieldsException is thrown.
        RouteInfo message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw new MissingFieldsException();
    }
}
