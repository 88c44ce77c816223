/*
 * Named payload that carries either a string value (kind 1) or an attribution entry (kind 2); the
 * field it does not use is null.
 */
package com.cyletec;

public final class TaggedPayload {
    public final int kind;
    public final String name;
    public final String value;
    public final AttributionEntry detail;

    public TaggedPayload(String name, String value) {
        this.kind = 1;
        this.name = name;
        this.value = value;
        this.detail = null;
    }

    public TaggedPayload(String name, AttributionEntry data) {
        this.kind = 2;
        this.name = name;
        this.value = null;
        this.detail = data;
    }
}
