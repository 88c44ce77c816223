/*
 * Declares a single int constant, DEFAULT_FLAGS, which is set to 0 when the class initializes.
 */
package com.cyletec;

public abstract class ClassLoaderConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ClassLoaderConstants.class.getClassLoader();
    }
}
