/*
 * Gson field binder that creates objects through a ValueProvider and fills their fields by
 * reflection, then returns the object itself as the result. readField reads a value with the
 * field's fallback adapter and either drops it, rejects the field, or sets it.
 */
package com.cyletec;

import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Field;

public final class ReflectiveFieldBinder extends FieldBindingAdapter {
    public final ValueProvider creator;

    public ReflectiveFieldBinder(ValueProvider valueProvider, IndexedItems indexedItems) {
        super(indexedItems);
        this.creator = valueProvider;
    }

    @Override
    public final void readField(Object accumulator, JsonTokenReader in, FieldBinding readFieldValue) throws IOException, IllegalAccessException {
        Field field = readFieldValue.field;
        Object result = readFieldValue.fallbackAdapter.read(in);
        // A null result is dropped when serialized is set, so the field keeps its current value.
        if (result == null && readFieldValue.serialized) {
            return;
        }
        // When accessible is set, ReflectiveTypeAdapterFactory.a is called on the field before the
        // set; otherwise a deserialized field is refused as static final.
        if (readFieldValue.accessible) {
            ReflectiveTypeAdapterFactory.a(accumulator, field);
        } else if (readFieldValue.deserialized) {
            String description = FieldDescriber.describe(field, false);
            throw new JsonAccessException("Cannot set value of 'static final' ".concat(description));
        }
        field.set(accumulator, result);
    }

    @Override
    public final Object createInstance() {
        return this.creator.provide();
    }

    @Override
    public final Object copyValue(Object obj) {
        return obj;
    }
}
