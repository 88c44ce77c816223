/*
 * Holds the single shared instance of a SingletonBase subclass that adds no members.
 */
package com.cyletec;

public final class SingletonHolder3 extends SingletonBase {
    public static final SingletonHolder3 INSTANCE = new SingletonHolder3();
}
