/*
 * Process-wide cache that maps protobuf message classes to schemas, shared through INSTANCE.
 * getSchema returns a cached schema when one exists. Otherwise it checks that the class is a lite
 * or full generated message and reads its message info. It then builds a SetMessageSchema when
 * flag bit 2 is set, or a field-based schema from the lite or full helpers. proto3 messages get no
 * extension schema. Concurrent callers may each build a schema, but putIfAbsent makes them all
 * return the first one stored.
 */
package com.cyletec;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final SchemaSourceHolder schemaFactory = new SchemaSourceHolder(1);

    public final ProtoSchema getSchema(Class messageType) {
        ExtensionSchema extensionSchema;
        // A null class is rejected here, before any cache lookup.
        NullChecks.checkNotNull(messageType, "messageType");
        Object obj = this.schemaCache.get(messageType);
        if (obj != null) {
            return (ProtoSchema) obj;
        }
        SchemaSourceHolder schemaSource = this.schemaFactory;
        schemaSource.getClass();
        Class generatedMessageClass = SchemaSupport.GENERATED_MESSAGE_CLASS;
        // Lite messages pass straight through. Other classes must extend the full generated class
        // when that class is available, and they pass unchecked when it is null.
        if (!LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
            Class cls = SchemaSupport.GENERATED_MESSAGE_CLASS;
            if (cls == null || cls.isAssignableFrom(messageType)) {
            } else {
                ErrorHelpers.illegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }
        RawMessageInfoLite messageInfo = ((MessageInfoSource) schemaSource.delegate).messageInfoFor(messageType);
        int flags = messageInfo.flags;
        // The value 2 bit of flags selects the set-schema path; e.g. flags 3 has it and flags 1
        // does not.
        boolean hasFlag = (flags & 2) == 2;
        if (hasFlag) {
            if (LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
                UnknownFieldsHelper unknownFields = SchemaSupport.LITE_UNKNOWN_FIELDS;
                ExtensionSchema extensions = ExtensionSchemas.LITE;
                ProtoMessage defaultMessage = messageInfo.schema;
                obj = new SetMessageSchema(unknownFields, extensions, defaultMessage);
            } else {
                UnknownFieldsHelper unknownFields = SchemaSupport.FULL_UNKNOWN_FIELDS;
                ExtensionSchema extensions = ExtensionSchemas.FULL;
                // If the full runtime's extension support is absent, illegalState is called and no
                // schema is built.
                if (extensions != null) {
                    ProtoMessage defaultMessage = messageInfo.schema;
                    obj = new SetMessageSchema(unknownFields, extensions, defaultMessage);
                } else {
                    ErrorHelpers.illegalState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
            }
        } else if (LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
            NewInstanceSchema newInstanceSchema = NewInstanceSchemas.LITE;
            ListFieldSchema listFieldSchema = ListFieldSchemas.LITE;
            UnknownFieldsHelper unknownFields = SchemaSupport.LITE_UNKNOWN_FIELDS;
            // proto3 gets a null extension schema; every other syntax value uses the lite
            // extensions.
            switch (messageInfo.getSyntax()) {
                case PROTO3:
                    extensionSchema = null;
                    break;
                default:
                    extensionSchema = ExtensionSchemas.LITE;
                    break;
            }
            MapFieldSchema mapFieldSchema = MapFieldSchemas.LITE;
            if (messageInfo instanceof RawMessageInfoLite) {
                obj = FieldMessageSchema.newSchema(messageInfo, newInstanceSchema, listFieldSchema, unknownFields, extensionSchema, mapFieldSchema);
            } else {
                int[] constants = FieldMessageSchema.INT_CONSTANTS;
                CastErrors.throwClassCast();
                return null;
            }
        } else {
            NewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL;
            ListFieldSchema listFieldSchema = ListFieldSchemas.FULL;
            UnknownFieldsHelper unknownFields = SchemaSupport.FULL_UNKNOWN_FIELDS;
            switch (messageInfo.getSyntax()) {
                case PROTO3:
                    extensionSchema = null;
                    break;
                default:
                    extensionSchema = ExtensionSchemas.FULL;
                    if (extensionSchema == null) {
                        ErrorHelpers.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    break;
            }
            MapFieldSchema mapFieldSchema = MapFieldSchemas.FULL;
            if (messageInfo instanceof RawMessageInfoLite) {
                obj = FieldMessageSchema.newSchema(messageInfo, newInstanceSchema, listFieldSchema, unknownFields, extensionSchema, mapFieldSchema);
            } else {
                int[] constants = FieldMessageSchema.INT_CONSTANTS;
                CastErrors.throwClassCast();
                return null;
            }
        }
        // putIfAbsent settles races: if another thread stored a schema first, that one is returned
        // and the one built here is dropped.
        ProtoSchema existing = (ProtoSchema) this.schemaCache.putIfAbsent(messageType, obj);
        return existing != null ? existing : (ProtoSchema) obj;
    }
}
