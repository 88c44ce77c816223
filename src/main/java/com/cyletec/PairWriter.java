/*
 * Keeps a pair's key and value field types in an EntryMetadata. writePair emits the key as field 1
 * and the value as field 2 through FieldWriter.
 */
package com.cyletec;

public final class PairWriter {
    public final EntryMetadata pair;

    public PairWriter(FieldType keyType, FieldType valueType, AdQualityData adQualityData) {
        this.pair = new EntryMetadata(keyType, valueType, adQualityData);
    }

    public static void writePair(CodedOutput output, EntryMetadata pair, Object obj, Object obj2) {
        // The key must be written before the value, with numbers 1 then 2, using the types stored
        // in the given metadata.
        FieldWriter.writeElement(output, (FieldType) pair.keyType, 1, obj);
        FieldWriter.writeElement(output, (FieldType) pair.valueType, 2, obj2);
    }

    public final EntryMetadata getPair() {
        return this.pair;
    }
}
