/*
 * Pairs an adapter source, handed to AdapterBase, with the Class it adapts.
 */
package com.cyletec;

public final class ClassTypeAdapter extends AdapterBase {
    public final Class type;

    public ClassTypeAdapter(AdapterSource source, Class type) {
        super(source);
        this.type = type;
    }
}
