/*
 * Two recursive walks over constraint anchors that bound a position by following each anchor's
 * dependent anchors on other owners. One keeps the smallest value reached and the other the
 * largest. Each step to a dependent adds that dependent's margin to the incoming value. Reaching
 * an owner's far anchor applies the owner's dimension. An anchor whose owner is a ChainDimension
 * returns its input unchanged.
 */
package com.cyletec;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public DimensionConstraintBase node;
    public ArrayList children;

    /**
     * Recursion uses the incoming latest value plus the dependent's margin, not the running
     * minimum. Because no visited set is kept, the dependency graph between distinct owners must
     * not loop.
     */
    public static long computeLatestStart(ConstraintAnchor2 anchor, long latest) {
        DimensionConstraintBase downstream = anchor.owner;
        ArrayList observers = anchor.dependencies;
        if (downstream instanceof ChainDimension) {
            return latest;
        }
        long val = latest;
        int i = 0;
        int n = observers.size();
        while (i < n) {
            AnchorDependency observer = (AnchorDependency) observers.get(i);
            if (observer instanceof ConstraintAnchor2) {
                ConstraintAnchor2 anchor2 = (ConstraintAnchor2) observer;
                if (anchor2.owner != downstream) {
                    val = Math.min(val, computeLatestStart(anchor2, anchor2.margin + latest));
                }
            }
            i++;
        }
        ConstraintAnchor2 end = downstream.end;
        ConstraintAnchor2 start = downstream.start;
        if (anchor == end) {
            // Example: latest 100, dimension 30 and start margin 5 give temp 70. The candidates
            // are then the running minimum, the walk from start at 70, and 65.
            long temp = latest - downstream.getDimension();
            return Math.min(Math.min(val, computeLatestStart(start, temp)), temp - start.margin);
        }
        return val;
    }

    /**
     * Mirror of computeLatestStart. It takes maxima, and the dimension is crossed when entering
     * through the start anchor rather than the end anchor.
     */
    public static long computeEarliestFinish(ConstraintAnchor2 anchor, long earliest) {
        DimensionConstraintBase downstream = anchor.owner;
        ArrayList observers = anchor.dependencies;
        if (downstream instanceof ChainDimension) {
            return earliest;
        }
        long val = earliest;
        int i = 0;
        int n = observers.size();
        while (i < n) {
            AnchorDependency observer = (AnchorDependency) observers.get(i);
            if (observer instanceof ConstraintAnchor2) {
                ConstraintAnchor2 anchor2 = (ConstraintAnchor2) observer;
                if (anchor2.owner != downstream) {
                    val = Math.max(val, computeEarliestFinish(anchor2, anchor2.margin + earliest));
                }
            }
            i++;
        }
        ConstraintAnchor2 start = downstream.start;
        ConstraintAnchor2 end = downstream.end;
        if (anchor == start) {
            // Example: earliest 10, dimension 40 and end margin 5 give temp 50. The result is the
            // largest of the running value, the walk from end at 50, and 45.
            long temp = downstream.getDimension() + earliest;
            return Math.max(Math.max(val, computeEarliestFinish(end, temp)), temp - end.margin);
        }
        return val;
    }
}
