/*
 * Reads and writes the extension fields that a message carries beside its regular fields. All
 * extension values live in one FieldSet, filled by parseExtension while a builder is mutable and
 * frozen when the message is built from that builder. Reads go through getExtension and
 * hasExtension, which first check that the extension belongs to this message type and then convert
 * stored values back to the extension's Java form. isInitialized and getSerializedSize both walk
 * the same two parts of the set's store: the entry list and the overflow entries.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Base class for a message that can carry extensions. */
public abstract class ExtendableMessage extends AbstractMessage {

    /**
     * Holds every extension value of this message, keyed by FieldDescriptor; parseExtension adds
     * to it and the getters read from it.
     */
    public final FieldSet fields;

    public ExtendableMessage() {
        this.fields = new FieldSet();
    }

    /**
     * Adopts the builder's own FieldSet instance instead of copying it, freezes it, and clears the
     * builder's mutable flag so the builder cannot keep writing into a set the message now owns.
     */
    public ExtendableMessage(ExtendableMessageBuilder messageBuilder) {
        FieldSet fieldSet = messageBuilder.fields;
        fieldSet.makeImmutable();
        messageBuilder.mutable = false;
        this.fields = fieldSet;
    }

    /**
     * Returns the extension's default value when nothing is stored; otherwise converts the stored
     * form to the extension's Java form.
     */
    public final Object getExtension(ExtensionDescriptor extension) {
        verifyExtensionType(extension);
        FieldDescriptor fieldDescriptor = extension.descriptor;
        FieldSet fieldSet = this.fields;
        Object obj = fieldSet.store.get(fieldDescriptor);

        if (obj == null) {
            return extension.defaultValue;
        }
        // A single value is converted directly with fromFieldType.
        if (!fieldDescriptor.repeated) {
            return extension.fromFieldType(obj);
        }
        // Repeated non-enum values are returned as the stored list itself; only repeated enums
        // need converting element by element.
        if (fieldDescriptor.type.getJavaType() != JavaType.ENUM) {
            return obj;
        }
        // Builds a new list so that each stored enum element can be converted without changing the
        // stored list.
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(extension.fromFieldType(it.next()));
        }
        return arrayList;
    }

    public final boolean hasExtension(ExtensionDescriptor extension) {
        verifyExtensionType(extension);
        FieldDescriptor fieldDescriptor = extension.descriptor;
        FieldSet fieldSet = this.fields;
        fieldSet.getClass();
        // Presence means a non-null stored value; this only makes sense for single fields, because
        // repeated fields are stored as lists.
        if (!fieldDescriptor.repeated) {
            return fieldSet.store.get(fieldDescriptor) != null;
        }

        Logger2.illegalArgument("hasField() can only be called on non-repeated fields.");
        return false;
    }

    /**
     * Returns false at the first entry that is not initialized; the store keeps entries both in an
     * entry list and in overflow entries, so both must be checked.
     */
    public final boolean isInitialized() {
        FieldStore fieldStore = this.fields.store;
        for (int i = 0; i < fieldStore.entries.size(); i++) {
            if (!FieldSet.isInitialized((Map.Entry) fieldStore.entries.get(i))) {
                return false;
            }
        }
        Iterator it = fieldStore.getOverflowEntries().iterator();
        while (it.hasNext()) {
            if (!FieldSet.isInitialized((Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums the encoded size of every stored extension entry, from both the entry list and the
     * overflow entries of the store.
     */
    public final int getSerializedSize() {
        int size = 0;
        FieldSet fieldSet = this.fields;
        FieldStore fieldStore = fieldSet.store;
        for (int i = 0; i < fieldStore.entries.size(); i++) {
            Map.Entry entries = (Map.Entry) fieldStore.entries.get(i);
            size +=
                    FieldSet.computeElementSize(
                            (FieldDescriptor) entries.getKey(), entries.getValue());
        }
        for (Map.Entry allOverflowEntry : (Iterable<Map.Entry>) fieldStore.getOverflowEntries()) {
            size +=
                    FieldSet.computeElementSize(
                            (FieldDescriptor) allOverflowEntry.getKey(), allOverflowEntry.getValue());
        }
        return size;
    }

    public final void clear() {
        FieldSet fieldSet = this.fields;
        fieldSet.makeImmutable();
    }

    /**
     * Returns true when the tag belonged to a known extension and its value was stored; any other
     * field is handed to readUnknownField together with the writer, and its result is returned.
     */
    public final boolean parseExtension(
            CodedReader codedReader,
            CodedWriter codedWriter,
            ExtensionRegistry extensionRegistry,
            int tag)
            throws IOException {
        boolean isPacked;
        boolean isUnknown;
        MessageLite messageLite = getDefaultInstanceForType();
        // The low three bits of a tag hold the wire type and the rest hold the field number; for
        // example, tag 18 gives wire type 2 and field 2.
        int wireType = tag & 7;
        int fieldNumber = tag >>> 3;
        // Extensions are registered under a key made of the containing message's default instance
        // and the field number.
        ExtensionDescriptor findLiteExtensionByNumber =
                (ExtensionDescriptor) extensionRegistry.extensionsByKey.get(
                        new ExtensionKey(messageLite, fieldNumber));
        if (findLiteExtensionByNumber != null) {
            FieldSet fieldSet = FieldSet.EMPTY;
            // A wire type that matches the declared type is read as one plain element.
            if (wireType == findLiteExtensionByNumber.descriptor.type.getWireType()) {
                isUnknown = false;
                isPacked = false;
            } else if (findLiteExtensionByNumber.descriptor.repeated
                    && findLiteExtensionByNumber.descriptor.type.isPackable()
                    && wireType == 2) {
                isUnknown = false;
                isPacked = true;
            } else {
                isUnknown = true;
                isPacked = false;
            }
        } else {
            isUnknown = true;
            isPacked = false;
        }
        if (isUnknown) {
            return codedReader.readUnknownField(tag, codedWriter);
        }
        FieldSet fieldSet2 = this.fields;
        if (isPacked) {
            // The packed run begins with a varint byte length; the limit confines the element
            // reads to that run, and popLimit restores the outer limit afterwards.
            int pushLimit = codedReader.pushLimit(codedReader.readRawVarint32());
            FieldDescriptor fieldDescriptor = findLiteExtensionByNumber.descriptor;
            if (fieldDescriptor.type == WireType.ENUM) {
                if (codedReader.getBytesUntilLimit() > 0) {
                    codedReader.readRawVarint32();
                    throw null;
                }
            } else {
                while (codedReader.getBytesUntilLimit() > 0) {
                    fieldSet2.addRepeatedField(
                            fieldDescriptor,
                            FieldSet.readElement(codedReader, fieldDescriptor.type));
                }
            }
            codedReader.popLimit(pushLimit);
            return true;
        }
        FieldDescriptor field2 = findLiteExtensionByNumber.descriptor;
        WireType fieldType = field2.type;
        boolean field1 = field2.repeated;
        Object newBuilderForType;
        switch (fieldType.getJavaType()) {
            case MESSAGE:
                MessageBuilder mutableDefault = null;
                // A single message extension that is already set is merged into, so fields from
                // repeated occurrences of the tag combine; repeated fields always start a new
                // builder.
                if (!field1) {
                    MessageLite messageLite2 =
                            (MessageLite) fieldSet2.store.get(field2);
                    if (messageLite2 != null) {
                        mutableDefault = messageLite2.toBuilder();
                    }
                }
                if (mutableDefault == null) {
                    mutableDefault = findLiteExtensionByNumber.messageDefaultInstance.newBuilderForType();
                }
                // A group has no length prefix and ends with an end-group tag, (number << 3) | 4;
                // field 5, for example, must end with tag 44.
                if (fieldType == WireType.GROUP) {
                    int groupNumber = field2.number;
                    int depth = codedReader.recursionDepth;
                    // Nesting deeper than 64 levels is rejected before recursing any further.
                    if (depth >= 64) {
                        throw new InvalidProtocolBufferException(
                                "Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
                    }
                    codedReader.recursionDepth = depth + 1;
                    mutableDefault.mergeFrom(codedReader, extensionRegistry);
                    codedReader.checkLastTagWas((groupNumber << 3) | 4);
                    codedReader.recursionDepth--;
                } else {
                    // A length-delimited message is read inside a pushed limit, and
                    // checkLastTagWas(0) confirms that parsing stopped exactly at that limit.
                    int length = codedReader.readRawVarint32();
                    if (codedReader.recursionDepth >= 64) {
                        throw new InvalidProtocolBufferException(
                                "Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
                    }
                    int pushLimit2 = codedReader.pushLimit(length);
                    codedReader.recursionDepth++;
                    mutableDefault.mergeFrom(codedReader, extensionRegistry);
                    codedReader.checkLastTagWas(0);
                    codedReader.recursionDepth--;
                    codedReader.popLimit(pushLimit2);
                }
                newBuilderForType = mutableDefault.build();
                break;
            case ENUM:
                codedReader.readRawVarint32();
                throw null;
            default:
                newBuilderForType = FieldSet.readElement(codedReader, fieldType);
                break;
        }
        // Repeated fields append the converted value; single fields replace any earlier value.
        if (field1) {
            fieldSet2.addRepeatedField(
                    field2,
                    findLiteExtensionByNumber.toFieldType(newBuilderForType));
            return true;
        }
        fieldSet2.setField(
                field2,
                findLiteExtensionByNumber.toFieldType(newBuilderForType));

        return true;
    }

    /**
     * Compares by identity with this type's default instance, so an extension declared for another
     * message type is reported.
     */
    public final void verifyExtensionType(ExtensionDescriptor extension) {
        if (extension.containingType != getDefaultInstanceForType()) {
            Logger2.illegalArgument("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
    }
}
