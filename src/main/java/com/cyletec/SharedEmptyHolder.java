/*
 * Provides one shared instance of a HolderBase subclass that adds no members.
 */
package com.cyletec;

public final class SharedEmptyHolder extends HolderBase {
    public static final SharedEmptyHolder instance = new SharedEmptyHolder();
}
