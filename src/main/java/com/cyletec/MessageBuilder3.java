/*
 * Builder for ItemListMessage with two lists: items, and extras, which becomes packedValues. Bits
 * 1 and 2 of bitField record whether each list is a mutable copy owned by this builder.
 * buildPartial freezes owned lists as unmodifiable and clears the bits, so the built message can
 * share them. mergeMessage copies a list before appending whenever the bit is clear. mergeFrom
 * parses a message from the reader and merges it. When parsing fails, it first merges the partly
 * parsed message, then rethrows.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder3 extends GeneratedBuilder implements MessageContract {
    /**
     * Bit 1 set: items is a mutable list owned here. Bit 2 set: the same holds for extras.
     */
    public int bitField;
    public List items;
    public List extras;

    @Override
    public final MessageBase newBuilderForType() {
        // Returns a message built from the current lists, not a new builder.
        ItemListMessage itemListMessage = buildPartial();
        itemListMessage.isInitialized();
        return itemListMessage;
    }

    @Override
    public final Object clone() {
        MessageBuilder3 messageBuilder3 = new MessageBuilder3();
        // The copy starts with empty lists, so mergeMessage adopts the built lists by reference
        // with the bits clear. A later append on either builder therefore copies first.
        messageBuilder3.items = Collections.EMPTY_LIST;
        messageBuilder3.extras = Collections.EMPTY_LIST;
        messageBuilder3.mergeMessage(buildPartial());
        return messageBuilder3;
    }

    @Override
    public final GeneratedBuilder mergeFrom(CodedReader reader, ExtensionLookup extensions) throws MessageParseException {
        ItemListMessage itemListMessage;
        ItemListMessage itemListMessage2 = null;
        try {
            try {
                // Lets the compiler accept the catch clause below
                if (false) {
                    throw (MessageParseException) null;
                }
                itemListMessage = new ItemListMessage(reader, extensions);
            } catch (MessageParseException e) {
                // Keeps what was parsed before the failure, so the outer catch can merge it.
                itemListMessage2 = (ItemListMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Partial data is merged before the original error is rethrown.
            if (itemListMessage2 != null) {
                mergeMessage(itemListMessage2);
            }
            throw th;
        }
        mergeMessage(itemListMessage);
        return this;
    }

    @Override
    public final GeneratedBuilder withUnknownFields(AbstractMessage message) {
        mergeMessage((ItemListMessage) message);
        return this;
    }

    public final ItemListMessage buildPartial() {
        ItemListMessage itemListMessage = new ItemListMessage(this);
        // Example: after appends bitField is 3; buildPartial wraps both lists as unmodifiable and
        // bitField ends at 0, so the next merge copies before appending and the built message
        // stays unchanged.
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        itemListMessage.items = this.items;
        if ((this.bitField & 2) == 2) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= -3;
        }
        itemListMessage.packedValues = this.extras;
        return itemListMessage;
    }

    public final void mergeMessage(ItemListMessage itemListMessage) {
        // Merging the default instance changes nothing, including the unknown fields.
        if (itemListMessage == ItemListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!itemListMessage.items.isEmpty()) {
            // An empty own list adopts the incoming list by reference; its bit is cleared because
            // the list is not owned here.
            if (this.items.isEmpty()) {
                this.items = itemListMessage.items;
                this.bitField &= -2;
            } else {
                // A shared list is copied into a fresh ArrayList before addAll, so the incoming
                // message's list is never changed.
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(itemListMessage.items);
            }
        }
        if (!itemListMessage.packedValues.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = itemListMessage.packedValues;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField |= 2;
                }
                this.extras.addAll(itemListMessage.packedValues);
            }
        }
        // Unknown fields of both messages are kept by concatenation.
        this.unknownFields = this.unknownFields.concat(itemListMessage.unknownFields);
    }
}
