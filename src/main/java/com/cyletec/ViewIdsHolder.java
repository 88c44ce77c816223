/*
 * Holds a single mutable static int value named view_tree_lifecycle_owner.
 */
package com.cyletec;

public abstract class ViewIdsHolder {
    public static int view_tree_lifecycle_owner = 2131364739;
}
