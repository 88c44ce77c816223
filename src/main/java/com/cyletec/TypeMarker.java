/*
 * Empty marker interface with no members; types that implement it gain no behaviour from it.
 */
package com.cyletec;

public interface TypeMarker {
}
