/*
 * Static helpers for JVM accessor naming: they build getter names and detect an "is" prefix.
 * Constants for the JvmField name and a repeatable-container class id are set up once, when the
 * class loads.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PropertyNames {

    public static final FqName jvmFieldName = new FqName("kotlin.jvm.JvmField");
    public static final ClassId repeatableContainerId;

    static {
        ClassId.topLevel(jvmFieldName);
        ClassId.topLevel(new FqName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));
        repeatableContainerId = ClassId.fromString("kotlin/jvm/internal/RepeatableContainer", false);
    }

    public static final String toGetterName(String str) {
        // getClass() throws NullPointerException on null, which acts as a non-null check before
        // any work.
        str.getClass();
        // Names such as isOpen are returned unchanged; others, such as name, become getName.
        if (hasIsPrefix(str)) {
            return str;
        }
        return "get".concat(StringCase.capitalize(str));
    }

    // True when the name starts with "is" followed by a character outside 'a'..'z'
    public static final boolean hasIsPrefix(String str) {
        // The length check keeps charAt(2) from running on exactly "is". Example: "isOpen" has
        // 'O', so it returns true; "island" has 'l', so it returns false.
        if (StringsKt.startsWith(str, "is", false) && str.length() != 2) {
            char charAt = str.charAt(2);
            if (Intrinsics.compare(97, charAt) > 0 || Intrinsics.compare(charAt, 122) > 0) {
                return true;
            }
        }
        return false;
    }

}
