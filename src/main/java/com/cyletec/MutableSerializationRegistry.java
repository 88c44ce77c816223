/*
 * Keeps key and parameter serializers and parsers in a SerializationRegistry snapshot held by an
 * AtomicReference. Each synchronized register method copies the current snapshot into a builder,
 * adds its entry when the index is new or reports a conflict through ErrorReporter2 when the index
 * is taken, then publishes a fresh snapshot. The four lookup methods take no lock. Each reads one
 * snapshot, finds the entry by a SerializerIndex or ParserIndex and calls its function, or passes
 * a message to CryptoFunctionAdapter.throwGeneralSecurity when nothing matches. The shared
 * instance starts with one key serializer already registered.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutableSerializationRegistry {
    public static final MutableSerializationRegistry instance;
    /**
     * Each register call replaces this reference with a newly built snapshot, so a lookup works
     * against the entries of one snapshot throughout.
     */
    public final AtomicReference registry = new AtomicReference(new SerializationRegistry(new SerializationRegistryBuilder(0)));

    static {
        MutableSerializationRegistry create = null;
        try {
            MutableSerializationRegistry mutableSerializationRegistry = new MutableSerializationRegistry();
            Class<OutputPrefixProvider> cls = OutputPrefixProvider.class;
            ErrorReporter2 legacySerializer = new ErrorReporter2(23);
            mutableSerializationRegistry.registerKeySerializer(new KeySerializer(cls, legacySerializer));
            create = mutableSerializationRegistry;
        } catch (Exception e) {
            // If creating or registering fails, the exception is only logged and instance stays
            // null, so users of instance must allow for null.
            Logger4.v(e);
        }
        instance = create;
    }

    /**
     * This is synchronized so that two registrations cannot copy the same snapshot, with the later
     * set dropping the other's entry. Lookups are not blocked because they only read the
     * reference.
     */
    public final synchronized void registerKeyParser(KeyParser parser) {
        SerializationRegistryBuilder builder = new SerializationRegistryBuilder((SerializationRegistry) this.registry.get());
        // Parser entries are keyed by ProtoKeySerialization plus the parser's object identifier,
        // so parseKey can find one from a serialization's identifier.
        ParserIndex parserKey = new ParserIndex(ProtoKeySerialization.class, parser.objectIdentifier);
        if (builder.keyParserMap.containsKey(parserKey)) {
            KeyParser existing = (KeyParser) builder.keyParserMap.get(parserKey);
            // Only re-registering the very same object avoids a conflict report. An equal but
            // distinct parser still fails the != test and is reported.
            if (!existing.equals(parser) || parser != existing) {
                ErrorReporter2.reportConflict(parserKey, "Attempt to register non-equal parser for already existing object of type: ");
            }
        } else {
            builder.keyParserMap.put(parserKey, parser);
        }
        // A new snapshot is published even when nothing was added, for instance when the same
        // object was registered again.
        SerializationRegistry newRegistry = new SerializationRegistry(builder);
        this.registry.set(newRegistry);
    }

    public final synchronized void registerKeySerializer(KeySerializer serializer) {
        SerializationRegistryBuilder builder = new SerializationRegistryBuilder((SerializationRegistry) this.registry.get());
        // Serializers are keyed by the key class they handle, and serializeKey must build the same
        // index to find one.
        SerializerIndex serializerKey = new SerializerIndex(serializer.keyClass, ProtoKeySerialization.class);
        if (builder.keySerializerMap.containsKey(serializerKey)) {
            KeySerializer existing = (KeySerializer) builder.keySerializerMap.get(serializerKey);
            if (!existing.equals(serializer) || serializer != existing) {
                ErrorReporter2.reportConflict(serializerKey, "Attempt to register non-equal serializer for already existing object of type: ");
            }
        } else {
            builder.keySerializerMap.put(serializerKey, serializer);
        }
        SerializationRegistry newRegistry = new SerializationRegistry(builder);
        this.registry.set(newRegistry);
    }

    public final synchronized void registerParametersParser(ParametersParser parser) {
        SerializationRegistryBuilder builder = new SerializationRegistryBuilder((SerializationRegistry) this.registry.get());
        // Parameter entries use Scheduler3 as their class component, in the same pattern as the
        // key parser and serializer methods above.
        ParserIndex parserKey = new ParserIndex(Scheduler3.class, parser.objectIdentifier);
        if (builder.parametersParserMap.containsKey(parserKey)) {
            ParametersParser existing = (ParametersParser) builder.parametersParserMap.get(parserKey);
            if (!existing.equals(parser) || parser != existing) {
                ErrorReporter2.reportConflict(parserKey, "Attempt to register non-equal parser for already existing object of type: ");
            }
        } else {
            builder.parametersParserMap.put(parserKey, parser);
        }
        SerializationRegistry newRegistry = new SerializationRegistry(builder);
        this.registry.set(newRegistry);
    }

    public final synchronized void registerParametersSerializer(ParametersSerializer serializer) {
        SerializationRegistryBuilder builder = new SerializationRegistryBuilder((SerializationRegistry) this.registry.get());
        SerializerIndex serializerKey = new SerializerIndex(serializer.parametersClass, Scheduler3.class);
        if (builder.parametersSerializerMap.containsKey(serializerKey)) {
            ParametersSerializer existing = (ParametersSerializer) builder.parametersSerializerMap.get(serializerKey);
            if (!existing.equals(serializer) || serializer != existing) {
                ErrorReporter2.reportConflict(serializerKey, "Attempt to register non-equal serializer for already existing object of type: ");
            }
        } else {
            builder.parametersSerializerMap.put(serializerKey, serializer);
        }
        SerializationRegistry newRegistry = new SerializationRegistry(builder);
        this.registry.set(newRegistry);
    }

    public final PlaceholderMarker5 serializeKey(PlaceListUtils key) throws GeneralSecurityException {
        SerializationRegistry immutableRegistry = (SerializationRegistry) this.registry.get();
        // The index uses the key's runtime class, so a key whose class is a subclass of the
        // registered keyClass finds no entry.
        SerializerIndex keyClassObject = new SerializerIndex(key.getClass(), ProtoKeySerialization.class);
        if (immutableRegistry.keySerializerMap.containsKey(keyClassObject)) {
            KeySerializer serializer = (KeySerializer) immutableRegistry.keySerializerMap.get(keyClassObject);
            return serializer.serializingFunction.serializeKey(key);
        }
        // The return null after this call is reached only if throwGeneralSecurity returns
        // normally.
        CryptoFunctionAdapter.throwGeneralSecurity("No Key serializer for ", keyClassObject, " available");
        return null;
    }

    public final PlaceListUtils parseKey(ProtoKeySerialization key) throws GeneralSecurityException {
        SerializationRegistry immutableRegistry = (SerializationRegistry) this.registry.get();
        // This matches only when the serialization's runtime class is exactly
        // ProtoKeySerialization, the class that registerKeyParser puts in every parser index.
        ParserIndex keyClassObject = new ParserIndex(key.getClass(), key.objectIdentifier);
        if (immutableRegistry.keyParserMap.containsKey(keyClassObject)) {
            KeyParser parser = (KeyParser) immutableRegistry.keyParserMap.get(keyClassObject);
            return parser.parsingFunction.parseKey(key);
        }
        CryptoFunctionAdapter.throwGeneralSecurity("No Key Parser for requested key type ", keyClassObject, " available");
        return null;
    }

    public final BooleanCondition parseParameters(Scheduler3 parameters) {
        SerializationRegistry immutableRegistry = (SerializationRegistry) this.registry.get();
        // Unlike in parseKey, the class part is fixed to Scheduler3, so the object identifier
        // alone picks the parser.
        ParserIndex parametersClassObject = new ParserIndex(Scheduler3.class, (ObjectIdentifier) parameters.objectIdentifier);
        if (immutableRegistry.parametersParserMap.containsKey(parametersClassObject)) {
            ParametersParser parser = (ParametersParser) immutableRegistry.parametersParserMap.get(parametersClassObject);
            return parser.parsingFunction.parseParameters(parameters);
        }
        CryptoFunctionAdapter.throwGeneralSecurity("No Parameters Parser for requested key type ", parametersClassObject, " available");
        return null;
    }

    public final PlaceholderMarker5 serializeParameters(BooleanCondition key) throws GeneralSecurityException {
        SerializationRegistry immutableRegistry = (SerializationRegistry) this.registry.get();
        // The lookup uses the parameters object's runtime class, which must equal the
        // parametersClass given to registerParametersSerializer.
        SerializerIndex keyClassObject = new SerializerIndex(key.getClass(), Scheduler3.class);
        if (immutableRegistry.parametersSerializerMap.containsKey(keyClassObject)) {
            ParametersSerializer serializer = (ParametersSerializer) immutableRegistry.parametersSerializerMap.get(keyClassObject);
            return serializer.serializingFunction.serializeParameters(key);
        }
        CryptoFunctionAdapter.throwGeneralSecurity("No Key Format serializer for ", keyClassObject, " available");
        return null;
    }

    public MutableSerializationRegistry() {
    }
}
