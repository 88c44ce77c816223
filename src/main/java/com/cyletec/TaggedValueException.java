/*
 * Passes a string key and a value straight to KeyValue and adds nothing.
 */
package com.cyletec;

public final class TaggedValueException extends KeyValue {

    public TaggedValueException(String key, Object value) {
        super(key, value);
    }
}
