/*
 * Protobuf-style schema that handles a message only through its unknownFields set. merge,
 * hashCodeOf and contentEquals look at the unknown fields alone. serializedSize sums a per-entry
 * size from each entry's field number and payload length and caches the total. parseFrom,
 * isInitialized, makeImmutable, writeTo and readFrom all end in a thrown cast error, and parseFrom
 * and makeImmutable change the unknown fields first. newInstance creates instances from the stored
 * prototype.
 */
package com.cyletec;

public final class ProtoMessageSchema implements ProtoSchema {

    public ProtoMessageSchema(SingletonHolder schemaFactory, ProtoMessage messageInfo) {
        ExtensionHandler extensions = ExtensionDefaults.instance;
        this.schemaFactory = schemaFactory;
        this.messageInfo = messageInfo;
    }

    @Override
    public final void parseFrom(Object message, byte[] data, int start, int end, DecodeState state) {
        ProtoMessageBase2 protoMessage = (ProtoMessageBase2) message;
        // The shared EMPTY set is swapped for a fresh one, so this message gets its own set and
        // EMPTY stays untouched.
        if(protoMessage.unknownFields == UnknownFields.EMPTY) {
            protoMessage.unknownFields = UnknownFields.create();
        }

        throw Utils.classCastError(message);
    }

    @Override
    public final void merge(Object message, Object other) {
        SchemaUtil.mergeUnknownFields(message, other);
    }

    @Override
    public final int hashCodeOf(ProtoMessageBase2 message) {
        return message.unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw Utils.classCastError(message);
    }

    @Override
    public final boolean contentEquals(ProtoMessageBase2 message, ProtoMessageBase2 other) {
        return message.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final void makeImmutable(Object message) {
        this.schemaFactory.getClass();
        UnknownFields unknownFields = ((ProtoMessageBase2) message).unknownFields;
        // The mutable flag is cleared before the throw, so the unknown fields stay frozen even
        // though the call fails.
        if(unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ExtensionHandler extensions = ExtensionDefaults.instance;
        throw Utils.classCastError(message);
    }

    @Override
    public final void writeTo(Object message, OutputWriter writer) {
        throw Utils.classCastError(message);
    }

    @Override
    public final void readFrom(Object message, InputReader reader, LazySingleton registry) {
        this.schemaFactory.getClass();
        SingletonHolder.getUnknownFields(message);
        message.getClass();
        throw new ClassCastException();
    }

    // Computes the size once and caches it in memoizedSize.
    @Override
    public final int serializedSize(ProtoMessageBase2 message) {
        UnknownFields unknownFields = message.unknownFields;
        int size = unknownFields.memoizedSize;
        // -1 means no size is stored yet; a set with count 0 stores and returns 0.
        if(size == -1) {
            int total = 0;
            for(int i = 0; i < unknownFields.count; i++) {
                // Shifting right by 3 drops the low three wire-type bits of the tag, leaving the
                // field number; a tag of 26 gives field 3.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteSequence value = (ByteSequence) unknownFields.values[i];
                int tagSize = ProtoSizes.varintSize(8);
                int typeTagSize = ProtoSizes.varintSize(16);
                int typeSize = ProtoSizes.varintSize(fieldNumber) + typeTagSize;
                int payloadTagSize = ProtoSizes.varintSize(24);
                int length = value.size();
                // Per entry, tagSize is counted twice, then comes the type tag plus the
                // field-number varint, then a term that combineHash3 forms from the payload length
                // and its tag size.
                total += tagSize + tagSize + typeSize + Utils.combineHash3(length, length, payloadTagSize);
            }
            unknownFields.memoizedSize = total;
            return total;
        }

        return size;
    }

    @Override
    public final ProtoMessageBase2 newInstance() {
        ProtoMessage prototype = this.messageInfo;
        if((prototype instanceof ProtoMessageBase2)) {
            return ((ProtoMessageBase2) prototype).newMutableInstance();
        }

        MessageBuilder2 builder = (MessageBuilder2)(((ProtoMessageBase2) prototype).dynamicMethod(MethodToInvoke.NEW_BUILDER, null));
        // A builder instance that is no longer mutable is returned as is; a mutable one is first
        // frozen through its registered schema and then through its own makeImmutable.
        if(!builder.instance.isMutableInstance()) {
            return builder.instance;
        }

        builder.instance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(builder.instance.getClass()).makeImmutable(builder.instance);
        builder.instance.makeImmutable();
        return builder.instance;
    }

    public final SingletonHolder schemaFactory;
    public final ProtoMessage messageInfo;
}
