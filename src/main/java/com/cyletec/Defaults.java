/*
 * Holds one shared qle instance, created when the class loads.
 */
package com.cyletec;

public abstract class Defaults {
    public static final qle EMPTY = new qle();
}
