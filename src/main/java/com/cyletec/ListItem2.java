/*
 * Describes a list item by id and spec; title and subtitle default to empty strings unless
 * overridden.
 */
package com.cyletec;

import android.content.Context;

public interface ListItem2 {

    default String getTitle(Context context) {
        return "";
    }

    default String getSubtitle(Context context) {
       return "";
    }

    long getItemId();

    DepartureTableListItemType getSpec();
}
