/*
 * Three channel categories whose toString gives a lower-case label, so MOBILE prints as mobile.
 */
package com.cyletec;

public enum ChannelType {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");
    
    private final String label;

    private ChannelType(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
