/*
 * Holds one static helper instance, built with a fixed argument when the class is first loaded and
 * shared by all users.
 */
package com.cyletec;

public final class ServiceHolder3 {
    public static final SwisspassAuth helper = new SwisspassAuth(18);
}
