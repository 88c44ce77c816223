/*
 * Contract that pairs a check for whether a class is handled with fetching its ClassInfo.
 */
package com.cyletec;

public interface ClassResolver {
    ClassInfo getAdapter(Class cls);

    boolean supports(Class cls);
}
