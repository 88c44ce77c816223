/*
 * Empty marker interface; types take part only by implementing it.
 */
package com.cyletec;

public interface Marker26 {
}
