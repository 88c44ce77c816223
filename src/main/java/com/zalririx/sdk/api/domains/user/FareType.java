/*
 * Fare kinds with string codes, FULL as "0" and HALF as "1". of resolves a string through a map
 * that EnumLookup builds once from values(), and toString returns the code.
 */
package com.zalririx.sdk.api.domains.user;

import java.util.Map;

import util.EnumLookup;

public enum FareType {

    FULL("0"),
    HALF("1");

    private static Map<String, FareType> names = EnumLookup.toNameMap(values());

    public static FareType of(String origin) {
        return EnumLookup.lookup(names, origin);
    }

    private String name;

    FareType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
