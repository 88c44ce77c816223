/*
 * Lists two priorities, MEMORY and QUALITY, with ordinals 0 and 1.
 */
package com.cyletec;

public enum CachePriority {
    MEMORY,
    QUALITY
}
