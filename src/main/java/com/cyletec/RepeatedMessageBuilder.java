/*
 * Protobuf-style builder shared by four message kinds, chosen by type, each with one repeated
 * items list. Every message merged in, whether parsed from a CodedReader, passed to
 * withUnknownFields or copied by clone, goes through the matching mergeXType, which appends its
 * items and concatenates its unknown fields. buildXType hands the list to a new message. Merges
 * set bit 0 of bitField when they copy and builds clear it, so after a build the builder and the
 * message may share one list, and the next appending merge copies it first.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessageBuilder extends BaseMessage implements ResultWithFlag {
    // Bit 0 set means items is a private mutable copy owned by this builder
    public int bitField;
    /**
     * Holds a SortedTripList for the default kind. It must be non-null before any merge, since
     * each mergeXType calls isEmpty on it; clone assigns an empty list first.
     */
    public List items;
    /**
     * Picks the kind in every switch: 0, 1, 2, or any other value for the SortedTripList-backed
     * kind.
     */
    public final int type;

    public RepeatedMessageBuilder(int i) {
        this.type = i;
    }

    @Override
    public final BuiltMessage newBuilderForType() {
        // Builds the current state into a message. Types 0 and 1 throw IncompleteMessageException
        // when the result is not initialized; the other kinds return the message whatever
        // isInitialized reports.
        switch (this.type) {
            case 0:
                RepeatedMessage2 firstMessage = buildFirstType();
                if (firstMessage.isInitialized()) {
                    return firstMessage;
                }
                throw new IncompleteMessageException((byte) 0, 17);
            case 1:
                RepeatedMessage secondMessage = buildSecondType();
                if (secondMessage.isInitialized()) {
                    return secondMessage;
                }
                throw new IncompleteMessageException((byte) 0, 17);
            case 2:
                RepeatedEntryMessage thirdMessage = buildThirdType();
                thirdMessage.isInitialized();
                return thirdMessage;
            default:
                RepeatedBytesMessage fourthMessage = buildFourthType();
                fourthMessage.isInitialized();
                return fourthMessage;
        }
    }

    @Override
    public final Object clone() {
        // Copies by building this builder's state and merging it into a fresh builder that starts
        // from an empty list. The merge adopts a non-empty list by reference, so the copy and this
        // builder share one list until either of them appends and makes its own. Any type other
        // than 0-2 clones as type 3, so a type 7 builder yields a type 3 copy.
        switch (this.type) {
            case 0:
                RepeatedMessageBuilder firstCopy = new RepeatedMessageBuilder(0);
                firstCopy.items = Collections.EMPTY_LIST;
                firstCopy.mergeFirstType(buildFirstType());
                return firstCopy;
            case 1:
                RepeatedMessageBuilder secondCopy = new RepeatedMessageBuilder(1);
                secondCopy.items = Collections.EMPTY_LIST;
                secondCopy.mergeSecondType(buildSecondType());
                return secondCopy;
            case 2:
                RepeatedMessageBuilder thirdCopy = new RepeatedMessageBuilder(2);
                thirdCopy.items = Collections.EMPTY_LIST;
                thirdCopy.mergeThirdType(buildThirdType());
                return thirdCopy;
            default:
                RepeatedMessageBuilder fourthCopy = new RepeatedMessageBuilder(3);
                // This kind starts from MutableStringList.EMPTY rather than Collections.EMPTY_LIST
                // because mergeFourthType and buildFourthType cast items to SortedTripList.
                fourthCopy.items = MutableStringList.EMPTY;
                fourthCopy.mergeFourthType(buildFourthType());
                return fourthCopy;
        }
    }

    @Override
    public final BaseMessage mergeFrom(CodedReader input, ExtensionLookup extensionRegistry) throws InvalidMessageException {
        int i = this.type;
        RepeatedBytesMessage fourthMessage = null;
        RepeatedEntryMessage thirdMessage = null;
        RepeatedMessage secondMessage = null;
        RepeatedMessage2 firstMessage = null;
        // On InvalidMessageException the exception's partly parsed message is merged in the
        // finally block before the exception propagates. A null unfinishedMessage merges nothing.
        // On success the local stays null, so the message already merged is not merged twice.
        switch (i) {
            case 0:
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    RepeatedMessage2.PARSER.getClass();
                    RepeatedMessage2 parsed = new RepeatedMessage2(input, extensionRegistry);
                    mergeFirstType(parsed);
                    return this;
                } catch (InvalidMessageException e) {
                    // Keep the part that was parsed before the failure
                    firstMessage = (RepeatedMessage2) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (firstMessage != null) {
                        mergeFirstType(firstMessage);
                    }
                }
            case 1:
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    RepeatedMessage.parser.getClass();
                    RepeatedMessage parsed = new RepeatedMessage(input, extensionRegistry);
                    mergeSecondType(parsed);
                    return this;
                } catch (InvalidMessageException e2) {
                    secondMessage = (RepeatedMessage) e2.unfinishedMessage;
                    throw e2;
                } finally {
                    if (secondMessage != null) {
                        mergeSecondType(secondMessage);
                    }
                }
            case 2:
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    RepeatedEntryMessage.PARSER.getClass();
                    RepeatedEntryMessage parsed = new RepeatedEntryMessage(input, extensionRegistry);
                    mergeThirdType(parsed);
                    return this;
                } catch (InvalidMessageException e3) {
                    thirdMessage = (RepeatedEntryMessage) e3.unfinishedMessage;
                    throw e3;
                } finally {
                    if (thirdMessage != null) {
                        mergeThirdType(thirdMessage);
                    }
                }
            default:
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    RepeatedBytesMessage.PARSER.getClass();
                    // Unlike the other kinds, this one is parsed without the extension registry.
                    RepeatedBytesMessage parsed = new RepeatedBytesMessage(input);
                    mergeFourthType(parsed);
                    return this;
                } catch (InvalidMessageException e4) {
                    fourthMessage = (RepeatedBytesMessage) e4.unfinishedMessage;
                    throw e4;
                } finally {
                    if (fourthMessage != null) {
                        mergeFourthType(fourthMessage);
                    }
                }
        }
    }

    @Override
    public final BaseMessage withUnknownFields(MessageObject message) {
        switch (this.type) {
            case 0:
                mergeFirstType((RepeatedMessage2) message);
                return this;
            case 1:
                mergeSecondType((RepeatedMessage) message);
                return this;
            case 2:
                mergeThirdType((RepeatedEntryMessage) message);
                return this;
            default:
                mergeFourthType((RepeatedBytesMessage) message);
                return this;
        }
    }

    /**
     * If bit 0 shows the builder owns its list, the list is wrapped unmodifiable and the bit
     * cleared before it is handed over, so the message and the builder hold the same list and a
     * later appending merge must copy it.
     */
    public RepeatedMessage2 buildFirstType() {
        RepeatedMessage2 message = new RepeatedMessage2(this);
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        message.items = this.items;
        return message;
    }

    public RepeatedMessage buildSecondType() {
        RepeatedMessage message = new RepeatedMessage(this);
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        message.items = this.items;
        return message;
    }

    public RepeatedBytesMessage buildFourthType() {
        RepeatedBytesMessage message = new RepeatedBytesMessage(this);
        if ((this.bitField & 1) == 1) {
            // For this kind the owned list is replaced by what getLastSegment returns, rather than
            // by Collections.unmodifiableList, before the bit is cleared.
            this.items = ((SortedTripList) this.items).getLastSegment();
            this.bitField &= -2;
        }
        message.items = (SortedTripList) this.items;
        return message;
    }

    public RepeatedEntryMessage buildThirdType() {
        RepeatedEntryMessage message = new RepeatedEntryMessage(this);
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        message.items = this.items;
        return message;
    }

    /**
     * Merging the default instance does nothing. If the builder's list is empty, a non-empty
     * incoming list is adopted by reference and bit 0 cleared, because the message owns it. If
     * both lists have items, the builder copies its own into a new ArrayList unless bit 0 shows it
     * already owns one, then appends. Example: builder [a] not owned, incoming [b, c] gives a copy
     * [a], bit 0 set, result [a, b, c].
     */
    public void mergeFirstType(RepeatedMessage2 message) {
        if (message != RepeatedMessage2.DEFAULT_INSTANCE) {
            if (!message.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = message.items;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 1;
                    }
                    this.items.addAll(message.items);
                }
            }
            // Unknown fields are concatenated even when the incoming list is empty, with this
            // builder's fields first and the message's after them.
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }
    }

    /**
     * Same adopt-or-copy-then-append rule as mergeFirstType, applied to the second kind.
     */
    public void mergeSecondType(RepeatedMessage message) {
        if (message != RepeatedMessage.defaultInstance) {
            if (!message.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = message.items;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 1;
                    }
                    this.items.addAll(message.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }
    }

    /**
     * Same rule, but the owned copy is a MutableStringList built from the current SortedTripList,
     * so items stays castable for buildFourthType.
     */
    public void mergeFourthType(RepeatedBytesMessage message) {
        if (message != RepeatedBytesMessage.DEFAULT_INSTANCE) {
            if (!message.items.isEmpty()) {
                if (((SortedTripList) this.items).isEmpty()) {
                    this.items = message.items;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) != 1) {
                        this.items = new MutableStringList((SortedTripList) this.items);
                        this.bitField |= 1;
                    }
                    ((SortedTripList) this.items).addAll(message.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }
    }

    /**
     * Same rule as mergeFirstType for the third kind, copying into an ArrayList.
     */
    public void mergeThirdType(RepeatedEntryMessage message) {
        if (message != RepeatedEntryMessage.DEFAULT_INSTANCE) {
            if (!message.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = message.items;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 1;
                    }
                    this.items.addAll(message.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }
    }
}
