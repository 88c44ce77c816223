/*
 * Holds a shared instance and the default display mode, DisplayMode.DEFAULT.
 */
package com.cyletec;

public final class Defaults7
{

    public static final Defaults7 INSTANCE = new Defaults7();

    public static final DisplayMode DEFAULT_MODE = DisplayMode.DEFAULT;
}
