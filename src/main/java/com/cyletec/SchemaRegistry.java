/*
 * Caches one CodecSchema per message class in a process-wide singleton. A schema is built on first
 * request from descriptor info supplied through the factory's info source. Concurrent first
 * requests may each build a schema, but putIfAbsent keeps the first one stored, and every caller
 * gets that one.
 */
package com.cyletec;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
	public final ConcurrentHashMap<Class<?>, CodecSchema> schemas = new ConcurrentHashMap<>();
	public final TicketActionHandler factory = new TicketActionHandler(3);

	public static final SchemaRegistry INSTANCE = new SchemaRegistry();

	public final CodecSchema schemaFor(final Class<?> type) {
		ConcurrentHashMap<Class<?>, CodecSchema> schemas = this.schemas;
		CodecSchema schema = schemas.get(type);
		if (schema != null) {
			return schema;
		}

		TicketActionHandler factory = this.factory;
		// static reads of the shared schema support classes
		UnknownFieldCodec unknownFieldCodec = SchemaSupport.unknownFieldCodec;
		if (!LiteMessageBase.class.isAssignableFrom(type)) {
			int instanceFlag = InstanceFactories.flag;
		}
		MessageDescriptorInfo info = ((MessageInfoSource) factory.infoSource).infoFor(type);
		CodecSchema newSchema;
		// Flag bit 2 selects a SetFormatSchema built from the unknown-field codec and the default
		// instance. Otherwise StandardSchema gets the lite extension codec, or null when
		// syntaxCode() returns 2.
		if ((info.flags & 2) != 2) {
			int instanceFlag = InstanceFactories.flag;
			int listFlag = ListFieldSupport.flag;
			int fieldFlag = FieldSupport.flag;
			UnknownFieldCodec unknownFields = SchemaSupport.unknownFieldCodec;
			ExtensionCodec extensions = info.syntaxCode() - 1 != 1 ? ExtensionCodecs.lite : null;
			int mapFlag = MapFieldSupport.flag;
			newSchema = StandardSchema.newSchema(info, unknownFields, extensions);
		} else {
			int instanceFlag = InstanceFactories.flag;
			UnknownFieldCodec unknownFields = SchemaSupport.unknownFieldCodec;
			ExtensionCodec extensions = ExtensionCodecs.lite;
			MessageInstance defaultInstance = info.defaultInstance;
			newSchema = new SetFormatSchema(unknownFields, defaultInstance);
		}
		// If another thread stored a schema first, that schema is returned and newSchema is
		// dropped, so callers see one instance per class.
		schema = schemas.putIfAbsent(type, newSchema);
		if (schema != null) {
			return schema;
		}
		return newSchema;
	}
}
