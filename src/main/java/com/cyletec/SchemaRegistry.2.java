package com.cyletec;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A registry from which {@link ProtoSchema schemas} for message classes can be retrieved. It is a singleton that caches
 * the created schemas in a concurrent map. Use the method {@link #getSchema(Class)} to get a schema.
 */
public final class SchemaRegistry {

	/**
	 * The singleton of {@link SchemaRegistry}
	 */
	public static final SchemaRegistry INSTANCE = new SchemaRegistry();

	/**
	 * A map that keeps in cache the created schemas
	 */
	public final ConcurrentHashMap cache = new ConcurrentHashMap();

	/**
	 * Holds the factory that describes a message class
	 */
	public final FactoryWrapper factory = new FactoryWrapper(1);

	/**
	 * @param messageType The message class for which the schema will be retrieved. A cached schema is returned if one
	 *                    exists, otherwise a new one is created and added to {@link #cache the cache}.
	 * @return The schema, or {@code null} if none could be created.
	 */
	public final ProtoSchema getSchema(final Class messageType) {
		ProtoUtil.checkNotNull(messageType, "messageType");
		final ProtoSchema cachedSchema = (ProtoSchema) this.cache.get(messageType);
		// Only a cache miss builds a schema. Building is not locked, so two threads may each build
		// one.
		if(cachedSchema == null) {
			final FactoryWrapper factory = this.factory;
			factory.getClass();
			// A class outside LiteGeneratedMessage must extend
			// SchemaDefaults.generatedMessageClass; when that class is null, the check is skipped.
			if(!LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
				final Class generatedMessageClass = SchemaDefaults.generatedMessageClass;
				if(generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
					ProtoErrors.invalidArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
					return null;
				}
			}

			final MessageLayout messageInfo = ((MessageLayoutFactory) factory.target).layoutFor(messageType);
			// Flag bit 2 selects a schema built around the default instance; otherwise a
			// field-table schema is built.
			final boolean useInstanceSchema = (messageInfo.flags & 2) == 2;
			ProtoSchema schema;
			if(useInstanceSchema) {
				if(LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
					final UnknownFieldHandler unknownFieldHandler = SchemaDefaults.liteUnknownFieldHandler;
					final ExtensionHandler extensionHandler = ExtensionHandlers.lite;
					final DefaultMessage defaultInstance = messageInfo.defaultInstance;
					schema = new DefaultInstanceSchema(unknownFieldHandler, extensionHandler, defaultInstance);
				} else {
					final UnknownFieldHandler unknownFieldHandler = SchemaDefaults.fullUnknownFieldHandler;
					final ExtensionHandler extensionHandler = ExtensionHandlers.full;
					// The full runtime needs its extension handler. Without it no schema is
					// created and null is returned.
					if(extensionHandler != null) {
						final DefaultMessage defaultInstance = messageInfo.defaultInstance;
						schema = new DefaultInstanceSchema(unknownFieldHandler, extensionHandler, defaultInstance);
					} else {
						ProtoErrors.invalidState("Protobuf runtime is not correctly loaded.");
						return null;
					}
				}
			} else {
				if(LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
					final InstanceFactory fieldsInternal = InstanceFactories.lite;
					final ListFieldHandler newInstanceCreator = ListFieldHandlers.lite;
					final UnknownFieldHandler protobufStreamWriter = SchemaDefaults.liteUnknownFieldHandler;
					ExtensionHandler defaultUtil;
					// proto3 messages get no extension handler; every other syntax uses the lite
					// one.
					switch(messageInfo.getSyntax()) {
						case PROTO3:
							defaultUtil = null;
							break;
						default:
							defaultUtil = ExtensionHandlers.lite;
							break;
					}

					final MapFieldHandler extensionSchema = MapFieldHandlers.lite;
					if(messageInfo instanceof MessageLayout) {
						schema = FieldTableSchema.create(messageInfo, fieldsInternal, newInstanceCreator, protobufStreamWriter, defaultUtil, extensionSchema);
					} else {
						final int[] intTable = FieldTableSchema.intTable;
						SwitchAdapter.throwClassCast();
						return null;
					}
				} else {
					final InstanceFactory fieldsInternal2 = InstanceFactories.full;
					final ListFieldHandler newInstanceCreator2 = ListFieldHandlers.full;
					final UnknownFieldHandler protobufStreamWriter2 = SchemaDefaults.fullUnknownFieldHandler;
					ExtensionHandler defaultUtil2;
					// As in the lite branch, proto3 gets no extension handler, and other syntaxes
					// require the full one to be loaded.
					switch(messageInfo.getSyntax()) {
						case PROTO3:
							defaultUtil2 = null;
							break;
						default:
							defaultUtil2 = ExtensionHandlers.full;
							if(defaultUtil2 == null) {
								ProtoErrors.invalidState("Protobuf runtime is not correctly loaded.");
								return null;
							}
					}


					final MapFieldHandler extensionSchema2 = MapFieldHandlers.full;
					if(messageInfo instanceof MessageLayout) {
						schema = FieldTableSchema.create(messageInfo, fieldsInternal2, newInstanceCreator2, protobufStreamWriter2, defaultUtil2, extensionSchema2);
					} else {
						final int[] intTable = FieldTableSchema.intTable;
						SwitchAdapter.throwClassCast();
						return null;
					}
				}
			}

			// Another thread may have cached a schema for this class meanwhile. The first stored
			// one wins, so every caller shares the same instance.
			final ProtoSchema newlyCachedSchema = (ProtoSchema) this.cache.putIfAbsent(messageType, schema);
			if(newlyCachedSchema != null) {
				schema = newlyCachedSchema;
			}

			return schema;
		}
		return cachedSchema;
	}
}
