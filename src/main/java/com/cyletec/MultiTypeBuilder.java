/*
 * Mutable builder shared by three message types. It stores an int, a bitField and one value slot,
 * which is a List for kinds 0 and 1 and a ByteSequence otherwise. Merges fold parsed or built
 * messages into the builder, and the build methods snapshot it into a message. Lists are
 * copy-on-write: an ownership bit marks a private ArrayList that the builder may append to.
 * Building wraps that list as unmodifiable and clears the bit, so the next merge copies the list
 * before appending.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// kind selects the built message: 0 = CountedListMessage, 1 = ListCountMessage, otherwise CountedBytesMessage
public final class MultiTypeBuilder extends BaseMessage implements ResultWithFlag {
    public final int kind;
    /**
     * Bit meanings depend on kind. Kind 0 uses 0x1 for intValue set and 0x2 for an owned list.
     * Kind 1 uses 0x1 for an owned list and 0x2 for intValue set. Other kinds use 0x1 for intValue
     * set and 0x2 for bytes set.
     */
    public int bitField;
    public int intValue;
    public Object value;

    /**
     * Kind 1 starts with an empty shared list, intValue -1 and no bits set.
     */
    public static MultiTypeBuilder newSecondBuilder() {
        final MultiTypeBuilder multiTypeBuilder = new MultiTypeBuilder(1);
        multiTypeBuilder.value = Collections.emptyList();
        multiTypeBuilder.intValue = -1;
        return multiTypeBuilder;
    }

    @Override
    public final ProtoMessage newBuilderForType() {
        switch (this.kind) {
            default: {
                final CountedBytesMessage buildThird = this.buildThird();
                if (buildThird.isInitialized()) {
                    return buildThird;
                }
                break;
            }
            case 1: {
                final ListCountMessage buildSecond = this.buildSecond();
                if (buildSecond.isInitialized()) {
                    return buildSecond;
                }
                break;
            }
            case 0: {
                final CountedListMessage buildFirst = this.buildFirst();
                if (buildFirst.isInitialized()) {
                    return buildFirst;
                }
                break;
            }
        }
        throw new UninitializedException((byte) 0, 17);
    }

    public MultiTypeBuilder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            default: {
                final MultiTypeBuilder multiTypeBuilder = new MultiTypeBuilder(2);
                multiTypeBuilder.value = ByteSequence.EMPTY;
                multiTypeBuilder.mergeThird(this.buildThird());
                return multiTypeBuilder;
            }
            case 1: {
                final MultiTypeBuilder multiTypeBuilder2 = newSecondBuilder();
                multiTypeBuilder2.mergeSecond(this.buildSecond());
                return multiTypeBuilder2;
            }
            case 0: {
                final MultiTypeBuilder multiTypeBuilder3 = new MultiTypeBuilder(0);
                multiTypeBuilder3.value = Collections.emptyList();
                multiTypeBuilder3.mergeFirst(this.buildFirst());
                return multiTypeBuilder3;
            }
        }
    }

    /**
     * Message presence bits mirror the builder's: 0x1 for the int and 0x2 for the bytes. The bytes
     * are handed over as is, because mergeThird builds a new sequence rather than changing the old
     * one.
     */
    public CountedBytesMessage buildThird() {
        final CountedBytesMessage message = new CountedBytesMessage(this);
        final int bitField = this.bitField;
        int bits = 0;
        if ((bitField & 0x1) == 0x1) {
            bits = 1;
        }
        message.intValue = this.intValue;
        int resultBits = bits;
        if ((bitField & 0x2) == 0x2) {
            resultBits = (bits | 0x2);
        }
        message.bytes = (ByteSequence) this.value;
        message.bitField = resultBits;
        return message;
    }

    public CountedListMessage buildFirst() {
        final CountedListMessage message = new CountedListMessage(this);
        final int bitField = this.bitField;
        int bits = 0;
        if ((bitField & 0x1) == 0x1) {
            bits = 1;
        }
        message.intValue = this.intValue;
        // Freezes the owned list before the message gets it and clears bit 0x2, so a later
        // mergeFirst copies the list instead of changing the built message's list.
        if ((bitField & 0x2) == 0x2) {
            this.value = Collections.unmodifiableList((List<?>) this.value);
            this.bitField &= 0xFFFFFFFD;
        }
        message.values = (List) this.value;
        message.bitField = bits;
        return message;
    }

    @Override
    public final BaseMessage mergeFrom(final CodedReader codedReader, final ExtensionTable extensionTable) throws InvalidMessageException {
        switch (this.kind) {
            case 0: {
                CountedListMessage partialFirst = null;
                CountedListMessage first;
                try {
                    try {
                        first = (CountedListMessage) CountedListMessage.PARSER.parsePartial(codedReader, extensionTable);
                    } catch (final InvalidMessageException ex) {
                        partialFirst = (CountedListMessage) ex.unfinishedMessage;
                        throw ex;
                    }
                } catch (final Throwable t) {
                    if (partialFirst != null) {
                        this.mergeFirst(partialFirst);
                    }
                    throw t;
                }
                this.mergeFirst(first);
                return this;
            }
            case 1: {
                ListCountMessage partialSecond = null;
                ListCountMessage second;
                try {
                    try {
                        second = new ListCountMessage(codedReader, extensionTable);
                    } catch (final InvalidMessageException ex) {
                        partialSecond = (ListCountMessage) ex.unfinishedMessage;
                        throw ex;
                    }
                } catch (final Throwable t) {
                    if (partialSecond != null) {
                        this.mergeSecond(partialSecond);
                    }
                    throw t;
                }
                this.mergeSecond(second);
                return this;
            }
            default: {
                CountedBytesMessage partialThird = null;
                CountedBytesMessage third;
                try {
                    try {
                        third = new CountedBytesMessage(codedReader, extensionTable);
                    } catch (final InvalidMessageException ex) {
                        partialThird = (CountedBytesMessage) ex.unfinishedMessage;
                        throw ex;
                    }
                } catch (final Throwable t) {
                    if (partialThird != null) {
                        this.mergeThird(partialThird);
                    }
                    throw t;
                }
                this.mergeThird(third);
                return this;
            }
        }
    }

    public void mergeThird(final CountedBytesMessage message) {
        // Merging the default instance does nothing, not even to unknown fields.
        if (message == CountedBytesMessage.DEFAULT_INSTANCE) {
            return;
        }
        final int messageBits = message.bitField;
        if ((messageBits & 0x1) == 0x1) {
            final int number = message.intValue;
            this.bitField = 0x1 | this.bitField;
            this.intValue = number;
        }
        if ((messageBits & 0x2) == 0x2) {
            final ByteSequence bytes = message.bytes;
            // If the builder already holds non-empty bytes, the incoming bytes are appended to
            // them: existing AB merged with CD gives ABCD. Otherwise the incoming bytes replace
            // the value.
            if ((this.bitField & 0x2) == 0x2) {
                final ByteSequence value = (ByteSequence) this.value;
                if (value != ByteSequence.EMPTY) {
                    final ByteSequenceBuilder builder = ByteSequenceBuilder.create();
                    builder.append(value);
                    builder.append(bytes);
                    this.value = builder.build();
                    this.bitField |= 2;
                    this.unknownFields = this.unknownFields.concat(message.unknownFields);
                    return;
                }
            }
            this.value = bytes;
            this.bitField |= 2;
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    public ListCountMessage buildSecond() {
        final ListCountMessage message = new ListCountMessage(this);
        final int bitField = this.bitField;
        final int none = 0;
        int bits;
        // Here bit 0x1 means the list is owned. The list is frozen and the bit cleared, and bits
        // stays 0 in both branches because list ownership is never copied to the message.
        if ((bitField & 0x1) != 0x1) {
            bits = 0;
        }
        else {
            this.value = Collections.unmodifiableList((List<?>) this.value);
            this.bitField &= 0xFFFFFFFE;
            bits = none;
        }
        message.values = (List) this.value;
        // The local bitField was read before the clear above, so builder bit 0x2 (count set)
        // becomes message bit 0x1. For example, builder bits 0b11 leave the builder at 0b10 and
        // give the message 0b01.
        int resultBits = bits;
        if ((bitField & 0x2) == 0x2) {
            resultBits = (bits | 0x1);
        }
        message.intValue = this.intValue;
        message.bitField = resultBits;
        return message;
    }

    @Override
    public final BaseMessage withUnknownFields(final LiteMessage liteMessage) {
        switch (this.kind) {
            default: {
                this.mergeThird((CountedBytesMessage) liteMessage);
                return this;
            }
            case 1: {
                this.mergeSecond((ListCountMessage) liteMessage);
                return this;
            }
            case 0: {
                this.mergeFirst((CountedListMessage) liteMessage);
                return this;
            }
        }
    }

    public void mergeFirst(final CountedListMessage message) {
        if (message == CountedListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField & 0x1) == 0x1) {
            final int number = message.intValue;
            this.bitField = 0x1 | this.bitField;
            this.intValue = number;
        }
        // An empty incoming list changes nothing. If the builder's list is empty, it takes the
        // message's list without owning it. Otherwise it copies its own list once, marks it owned
        // and appends.
        if (!message.values.isEmpty()) {
            if (((List) this.value).isEmpty()) {
                this.value = message.values;
                this.bitField &= 0xFFFFFFFD;
            }
            else {
                if ((this.bitField & 0x2) != 0x2) {
                    this.value = new ArrayList<>((List) this.value);
                    this.bitField |= 2;
                }
                ((List) this.value).addAll(message.values);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    public void mergeSecond(final ListCountMessage message) {
        if (message == ListCountMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Same list rules as mergeFirst, but the ownership bit is 0x1. The count sets builder bit
        // 0x2 when the message has its bit 0x1 set.
        if (!message.values.isEmpty()) {
            if (((List) this.value).isEmpty()) {
                this.value = message.values;
                this.bitField &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField & 0x1) != 0x1) {
                    this.value = new ArrayList<>((List) this.value);
                    this.bitField |= 1;
                }
                ((List) this.value).addAll(message.values);
            }
        }
        if ((message.bitField & 0x1) == 0x1) {
            final int number = message.intValue;
            this.bitField |= 2;
            this.intValue = number;
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
