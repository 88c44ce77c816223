/*
 * A TileBinding built from a string that must not be null.
 */
package ch.datatrans.payment;

public final class NamedWrapper extends TileBinding {
    public NamedWrapper(String str) {
        super(str);
        str.getClass();
    }
}
