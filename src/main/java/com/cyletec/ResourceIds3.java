/*
 * Holds one static, non-final int resource identifier field.
 */
package com.cyletec;

public abstract class ResourceIds3 {
    public static int compose_prefetch_scheduler = 2131362313;
}
