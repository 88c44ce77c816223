/*
 * Named prefix-type values: each holds only a name, which toString returns. Four shared constants
 * exist. Equality is identity, since equals is not overridden.
 */
package com.cyletec;

public final class OutputPrefixType2 {
    public final String name;
    public OutputPrefixType2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }

    public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");

    public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");

    public static final OutputPrefixType2 LEGACY = new OutputPrefixType2("LEGACY");

    public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
}
