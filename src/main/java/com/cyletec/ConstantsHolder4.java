/*
 * One shared ErrorFactory, created with argument 7 when the class loads.
 */
package com.cyletec;

public final class ConstantsHolder4 {
    public static final ErrorFactory DEFAULT_LIMITER = new ErrorFactory(7);
}
