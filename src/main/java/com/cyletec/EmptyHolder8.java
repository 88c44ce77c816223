/*
 * Stateless class whose one shared INSTANCE is made when the class loads.
 */
package com.cyletec;

public final class EmptyHolder8 {
    public static final EmptyHolder8 INSTANCE = new EmptyHolder8();
}
