/*
 * Wrapper around a string whose equality and hash come entirely from that string.
 */
package com.cyletec;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Unequal for null or any other type; the wrapped value must be non-null for this
        // comparison.
        return (obj instanceof StringHeaderFactory) && this.value.equals(((StringHeaderFactory) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Renders text such as StringHeaderFactory{value='abc'}.
        return TextBuilders.appendAndToString(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
