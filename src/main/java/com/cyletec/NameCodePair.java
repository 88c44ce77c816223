package com.cyletec;

/**
 * A name and a code, as PairCreator builds it from two strings.
 */
public final class NameCodePair {
    public final String name;
    public final String code;

    public NameCodePair(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
