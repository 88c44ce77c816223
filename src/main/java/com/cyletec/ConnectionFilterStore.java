/*
 * Declares a named store of four id sets (blocked, favorite, pending, visible), each read as a Set
 * and replaced with a HashSet.
 */
package com.cyletec;

import java.util.HashSet;
import java.util.Set;

public interface ConnectionFilterStore {
    Set getBlockedIds();

    Set getFavoriteIds();

    Set getPendingIds();

    String getStoreName();

    Set getVisibleIds();

    void setBlockedIds(HashSet ids);

    void setFavoriteIds(HashSet ids);

    void setPendingIds(HashSet ids);

    void setStoreName(String name);

    void setVisibleIds(HashSet ids);
}
