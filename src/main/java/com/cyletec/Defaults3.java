/*
 * Exposes the constant DEFAULT_VALUE, assigned 0 when the class initializes.
 */
package com.cyletec;

import java.util.regex.Pattern;

public abstract class Defaults3 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("");
    }
}
