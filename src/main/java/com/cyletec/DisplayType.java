/*
 * Three display kinds; toString returns a camel-case presentation name, so valueOf cannot parse
 * that output back.
 */
package com.cyletec;

/**
 * 展示类型
 */
public enum DisplayType {
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video");

    private final String presentationName;

    DisplayType(String presentationName) {
        this.presentationName = presentationName;
    }

    @Override
    public final String toString() {
        return presentationName;
    }
}
