/*
 * Holds two integer view-tag resource IDs as mutable static fields.
 */
package com.cyletec;

public abstract class ViewTags {
    public static int is_pooling_container_tag = 2131363058;
    public static int pooling_container_listener_holder_tag = 2131363622;
}
