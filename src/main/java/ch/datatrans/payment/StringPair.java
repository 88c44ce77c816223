/*
 * Holds two strings, both required non-null by the constructor.
 */
package ch.datatrans.payment;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
