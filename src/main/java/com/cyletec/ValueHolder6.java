/*
 * Declares one accessor that returns a SummationItemType from the implementing object.
 */
package com.cyletec;

public interface ValueHolder6 {
    SummationItemType getValue();
}
