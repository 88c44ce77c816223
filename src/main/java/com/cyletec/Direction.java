/*
 * Three directions whose toString returns the stored presentation string instead of the constant
 * name.
 */
package com.cyletec;

/**
 * 某种方向
 *
 */
public enum Direction {
    IN(""), OUT("out"), INV("");

    /**
     * 展示为某种字符
     */
    private final String presentation;

    Direction(String presentation) {
        this.presentation = presentation;
    }

    @Override
    public String toString() {
        return this.presentation;
    }
}
