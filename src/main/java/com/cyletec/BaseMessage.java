/*
 * Abstract base for messages that start with an empty unknown-field set and leave builder
 * creation, unknown-field replacement and merging from a coded reader to subclasses.
 */
package com.cyletec;

public abstract class BaseMessage implements Cloneable, ResultWithFlag {
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;


    public abstract MessageLite newBuilderForType();

    public abstract BaseMessage withUnknownFields(final AbstractMessage unknownFields);
    public abstract BaseMessage mergeFrom(final CodedReader input, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException;
}
