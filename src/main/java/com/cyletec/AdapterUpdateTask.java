/*
 * Deferred UI step that adds a new list entry, built from a position, fragment and tag, to the
 * binding's RecyclerView adapter, then switches the activity's tab bar to a target tab. All inputs
 * are captured at construction.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.main.MainActivity;

public final class AdapterUpdateTask implements Runnable {

    public final MainActivity activity;
    public final ViewBinding2 binding;
    public final int position;
    public final androidx.fragment.app.Fragment fragmentManager;
    public final String tag;
    public final NavigationTab target;

    public AdapterUpdateTask(final MainActivity activity, final ViewBinding2 binding, final int position,
                      final androidx.fragment.app.Fragment fragmentManager, final String tag, final NavigationTab target) {
        this.activity = activity;
        this.binding = binding;
        this.position = position;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        final MainActivity activity = this.activity;
        // Once the activity's binding has been cleared, returning here skips both the adapter
        // change and the tab switch.
        if (activity.binding == null) {
            return;
        }
        final ViewBinding2 viewBinding = this.binding;
        RecyclerView.Adapter adapter = viewBinding.itemList.getAdapter();
        // Throws NullPointerException if the list has no adapter yet, before the ListAdapter2 cast
        // is reached.
        adapter.getClass();
        ((ListAdapter2) adapter).add(new DecodeJobFactory(this.position, this.fragmentManager, this.tag));
        activity.getTabBar().selectTab(this.target);
    }
}
