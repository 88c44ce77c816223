/*
 * Extends Defaults8 with a single accessor that returns a name as a String.
 */
package com.cyletec;

public interface NamedValue extends Defaults8 {
    String getName();
}
