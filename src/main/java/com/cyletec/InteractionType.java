/*
 * Three interaction kinds, ordered query, view, then click by ordinal.
 */
package com.cyletec;

public enum InteractionType {
    QUERY,
    VIEW,
    CLICK
}
