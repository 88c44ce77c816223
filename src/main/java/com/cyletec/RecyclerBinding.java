/*
 * Holds a RecyclerView and a DependencyProvider together as two final fields that are set once in
 * the constructor.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final RecyclerView recyclerView;
    public final DependencyProvider holder;

    public RecyclerBinding(RecyclerView recyclerView, DependencyProvider holder) {
        this.recyclerView = recyclerView;
        this.holder = holder;
    }
}
