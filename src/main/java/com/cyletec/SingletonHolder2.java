/*
 * Exposes one shared instance of this SingletonBase subclass as INSTANCE.
 */
package com.cyletec;

public final class SingletonHolder2 extends SingletonBase {

    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
