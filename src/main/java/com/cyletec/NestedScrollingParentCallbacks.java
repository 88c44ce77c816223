package com.cyletec;

import android.view.View;

/**
 * Implemented by views that accept scrolling operations delegated by a nested child view.
 */
public interface NestedScrollingParentCallbacks {
    /**
     * Called when a nested scroll is about to start.
     *
     * @param child the direct child that contains the target
     * @param target the view that started the nested scroll
     * @param axes the scroll axes of the nested scroll
     * @param type the input type that caused the scroll
     * @return true if this parent accepts the nested scroll
     */
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    /**
     * Reacts to a nested scroll in progress.
     *
     * @param target the view that is scrolling
     * @param dxConsumed horizontal distance already consumed by the target
     * @param dyConsumed vertical distance already consumed by the target
     * @param dxUnconsumed horizontal distance not consumed by the target
     * @param dyUnconsumed vertical distance not consumed by the target
     * @param type the input type that caused the scroll
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * Reacts to a nested scroll before the target consumes any of it.
     *
     * @param target the view that is scrolling
     * @param dx horizontal scroll distance
     * @param dy vertical scroll distance
     * @param consumed receives the distance consumed by this parent, x at index 0 and y at index 1
     * @param type the input type that caused the scroll
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    /**
     * Called after this parent has accepted a nested scroll.
     *
     * @param child the direct child that contains the target
     * @param target the view that started the nested scroll
     * @param axes the scroll axes of the nested scroll
     * @param type the input type that caused the scroll
     */
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * Called when a nested scroll ends.
     *
     * @param target the view that stopped scrolling
     * @param type the input type that caused the scroll
     */
    void onStopNestedScroll(View target, int type);
}
