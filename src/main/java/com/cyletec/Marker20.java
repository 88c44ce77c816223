/*
 * Empty interface; implementers gain only the type itself.
 */
package com.cyletec;

public interface Marker20 {
}
