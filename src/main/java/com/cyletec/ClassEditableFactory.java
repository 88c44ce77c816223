/*
 * An Editable.Factory that, once customEditableClass is set, wraps new text in a
 * ClassBackedEditable for that class, and otherwise falls back to the platform default.
 */
package com.cyletec;

import android.text.Editable;

public final class ClassEditableFactory extends Editable.Factory {

    public static final Object lock = new Object();
    public static volatile ClassEditableFactory instance;
    public static Class customEditableClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        Class editableClass = customEditableClass;
        if (editableClass != null) {
            return new ClassBackedEditable(editableClass, source);
        }

        return super.newEditable(source);
    }
}
