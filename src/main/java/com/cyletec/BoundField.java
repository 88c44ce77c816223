/*
 * Holds one reflectively bound property and serializes it. write reads the value through the
 * getter method when one is set, and otherwise straight from the field. It then emits the property
 * name and hands the value to the value adapter. The accessibility check runs first only when the
 * accessible flag is on, and it targets whichever accessor will be read.
 */
package com.cyletec;

import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    /**
     * When true, write checks the getter, or the field if there is no getter, before reading it.
     */
    public final boolean accessible;
    public final Method getter;
    public final JsonAdapter2 valueAdapter;
    public final JsonAdapter2 fallbackAdapter;
    public final boolean serialized;
    public final boolean deserialized;
    /**
     * Name written to JSON; it can differ from fieldName, which is always the Java field's own
     * name.
     */
    public final String name;
    public final Field field;
    public final String fieldName;

    public BoundField(String name, Field field, boolean accessible, Method method, final JsonAdapter2 valueAdapter,
                      final JsonAdapter2 fallbackAdapter, boolean serialized, boolean deserialized) {
        this.accessible = accessible;
        this.getter = method;
        this.valueAdapter = valueAdapter;
        this.fallbackAdapter = fallbackAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void write(JsonWriter2 writer, Object obj) throws IOException, IllegalAccessException {
        final boolean accessible = this.accessible;
        final Field field = this.field;
        final Method method = this.getter;
        if (accessible) {
            if (method == null) {
                ReflectiveTypeAdapterFactory.checkAccessible(obj, field);
            } else {
                ReflectiveTypeAdapterFactory.checkAccessible(obj, method);
            }
        }
        Object value;
        if (method != null) {
            try {
                // Invokes the getter with no arguments; an exception thrown inside it is rethrown
                // below with the accessor's description and the getter's own cause, not the
                // reflective wrapper.
                value = method.invoke(obj, null);
            } catch (InvocationTargetException e) {
                String description = ReflectionUtils.describeAccessor(method, false);
                throw new JsonAccessException(TextBuilders.concat("Accessor ", description, " threw exception"), e.getCause());
            }
        } else {
            // Without a getter the field is read directly; an IllegalAccessException propagates to
            // the caller as declared.
            value = field.get(obj);
        }
        // Skip values that refer back to their owner to avoid endless recursion
        if (value == obj) {
            return;
        }
        // The name is written only after a value was obtained, so a failing accessor or a skipped
        // self-reference leaves no dangling name in the output.
        writer.name(this.name);
        this.valueAdapter.write(writer, value);
    }
}
