/*
 * Resolves strings by integer id, with a second lookup variant and a presence check.
 */
package com.cyletec;

public interface StringResolver
{
    String getString(int n);
    
    String getStringOrEmpty(int n);
    
    boolean isPresent(int n);
}
