/*
 * ViewGroup that measures itself to 0 by 0 and places no children, yet holds indicator item views.
 * It starts with one IndicatorItemView added as a child and recorded in both items and views, sets
 * currentIndex to 1, keeps a pool built with 10 beside a maxItems of 5, and tags itself to be
 * hidden in the inspector.
 */
package com.cyletec;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class IndicatorContainerView extends ViewGroup {
    public final int maxItems;
    public final ArrayList items;
    public int currentIndex;
    public final ArrayList views;
    public final GoalVariableHolder viewPool;

    // Layout requests are ignored; this container never lays out its children.
    @Override
    public final void requestLayout() {
    }

    public IndicatorContainerView(Context context) {
        super(context);
        this.maxItems = 5;
        this.items = new ArrayList();
        this.views = new ArrayList();
        this.viewPool = new GoalVariableHolder(10);
        setClipChildren(false);
        IndicatorItemView newView = new IndicatorItemView(context);
        addView(newView);
        this.items.add(newView);
        this.views.add(newView);
        this.currentIndex = 1;
        setTag(ResourceIds.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring to zero whatever the specs say means the parent gives this view no space.
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
