/*
 * Marker annotation with no members; with default retention it is kept in class files but not read
 * at runtime.
 */
package com.cyletec;

public @interface ExperimentalApi {
}
