/*
 * Empty final class whose only state is the INSTANCE created when the class loads.
 */
package com.cyletec;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
