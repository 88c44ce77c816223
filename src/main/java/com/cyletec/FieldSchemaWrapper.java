/*
 * Holds a FieldSchema through AbstractValueHolder; clone returns whatever copyValue produces
 * rather than using Object.clone.
 */
package com.cyletec;

public final class FieldSchemaWrapper extends AbstractValueHolder implements CloneableValue {
    @Override
    public final FieldSchema getSchema() {
        return schema;
    }

    @Override
    public final Object clone() {
        return copyValue();
    }

    public FieldSchemaWrapper(FieldSchema fieldSchema) {
        super(fieldSchema);
    }
}
