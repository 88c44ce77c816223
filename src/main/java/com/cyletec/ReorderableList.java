/*
 * A list that reports its size and can move an item from one position to another.
 */
package com.cyletec;

public interface ReorderableList {
    void moveItem(int from, int to);

    int getItemCount();
}
