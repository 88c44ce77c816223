/*
 * Builds a reading order for layout nodes. collectItems walks the tree, keeps the nodes that pass
 * the filter, and marks grouping nodes. groupAndSortItems puts the kept nodes into rows by
 * vertical overlap, sorts the rows and the items in each row by layout direction, and sorts again
 * by a default key. It then splices each group's own ordered list in after its container. The two
 * methods recurse into each other, and each call to groupAndSortItems uses its own group map, so
 * nested groups are already expanded when a group's list is returned.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class LayoutOrderUtil {
    /**
     * Index 0 holds the right-to-left item comparator and index 1 the left-to-right one, as set up
     * in the static block.
     */
    public static final Comparator[] COMPARATORS;
    public static final OrderSelector DEFAULT_ORDER;

    /**
     * A node that is not grouping and that groupFilter rejects is never added itself; only its
     * descendants are visited. A grouping node is ordered in a separate pass, and its result is
     * stored in groups under its id.
     */
    public static final void collectItems(LayoutNodeInfo node, ArrayList arrayList, ItemFilter filter, ItemFilter groupFilter, IntObjectMap groups) {
        NodeConfig config = node.config;
        PropertyKey key = NodeProperties.GROUPING;
        Object g = config.values.get(key);
        // A node without the GROUPING property counts as not grouping.
        if (g == null) {
            g = Boolean.FALSE;
        }
        boolean booleanValue = ((Boolean) g).booleanValue();
        if (!booleanValue) {
            if (!((Boolean) groupFilter.invoke(node)).booleanValue()) {
                List j = LayoutNodeInfo.children(7, node);
                int size = j.size();
                for (int i = 0; i < size; i++) {
                    collectItems((LayoutNodeInfo) j.get(i), arrayList, filter, groupFilter, groups);
                }
                return;
            }
        }
        if (((Boolean) filter.invoke(node)).booleanValue()) {
            arrayList.add(node);
        }
        if (booleanValue) {
            int i2 = node.id;
            // The children of a grouping node are not added to arrayList; they appear later only
            // through the spliced list stored here.
            groups.put(i2, groupAndSortItems(node, filter, groupFilter, LayoutNodeInfo.children(7, node)));
        } else {
            List j2 = LayoutNodeInfo.children(7, node);
            int size2 = j2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                collectItems((LayoutNodeInfo) j2.get(i3), arrayList, filter, groupFilter, groups);
            }
        }
    }

    /**
     * Takes the nodes to order in list, while node supplies the layout direction. The result is a
     * new list that holds group contents in place of, or after, their containers.
     */
    public static final ArrayList groupAndSortItems(LayoutNodeInfo node, ItemFilter filter, ItemFilter groupFilter, List list) {
        IntObjectMap empty = IntMaps.EMPTY;
        IntObjectMap groups = new IntObjectMap();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            collectItems((LayoutNodeInfo) list.get(i2), arrayList, filter, groupFilter, groups);
        }
        // Right-to-left layout picks comparator index 0 further down.
        boolean z = node.layoutNode.layoutDirection == LayoutDirection.Rtl;
        ArrayList arrayList2 = new ArrayList(arrayList.size() / 2);
        int size2 = arrayList.size();
        // Items whose vertical extent overlaps an existing row are merged into that row
        loop3: for (int i3 = 0; i3 < size2; i3++) {
            LayoutNodeInfo item = (LayoutNodeInfo) arrayList.get(i3);
            // The first item always starts a row, since no rows exist yet.
            boolean z2 = i3 != 0;
            if (z2) {
                float f = item.bounds().top;
                float f2 = item.bounds().bottom;
                boolean z3 = f >= f2;
                int size3 = arrayList2.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    Pair checkboxEntry = (Pair) arrayList2.get(i4);
                    BoundsRect rowBounds = (BoundsRect) checkboxEntry.getFirst();
                    float f3 = rowBounds.top;
                    float f4 = rowBounds.bottom;
                    boolean z4 = f3 >= f4;
                    if (!z3 && !z4 && Math.max(f, f3) < Math.min(f2, f4)) {
                        // The row keeps its horizontal span; only its vertical band shrinks to the
                        // intersection, so later items must overlap the narrower band.
                        BoundsRect merged = new BoundsRect(Math.max(rowBounds.left, 0.0f), Math.max(rowBounds.top, f), Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBounds.bottom, f2));
                        Pair checkboxEntry2 = new Pair(merged, ((Pair) arrayList2.get(i4)).second);
                        arrayList2.set(i4, checkboxEntry2);
                        ((List) checkboxEntry2.getSecond()).add(item);
                        continue loop3;
                    }
                }
            }
            arrayList2.add(new Pair(item.bounds(), CollectionsKt.mutableListOf(new LayoutNodeInfo[]{item})));
        }
        // Rows are sorted before their items are flattened, so row order wins over order within a
        // row.
        CollectionsKt.sortWith(arrayList2, BoundsComparator.ROW_ORDER);
        ArrayList arrayList3 = new ArrayList();
        // z ^ true gives index 1 for left-to-right and 0 for right-to-left.
        Comparator comparator = COMPARATORS[z ^ true ? 1 : 0];
        int size4 = arrayList2.size();
        for (int i5 = 0; i5 < size4; i5++) {
            CollectionsKt.sortWith((List) ((Pair) arrayList2.get(i5)).second, comparator);
            arrayList3.addAll((Collection) ((Pair) arrayList2.get(i5)).second);
        }
        // Kotlin's sortWith is stable, so items with equal DEFAULT_ORDER keys keep the row order
        // built above.
        CollectionsKt.sortWith(arrayList3, new KeyComparator(DEFAULT_ORDER, 2));
        // Splice each group's own ordered items in after its container
        while (i <= arrayList3.size() - 1) {
            List list2 = (List) groups.get(((LayoutNodeInfo) arrayList3.get(i)).id);
            if (list2 != null) {
                // A container that groupFilter rejects is removed and its group takes its place;
                // otherwise the container stays and its group follows it.
                if (!((Boolean) groupFilter.invoke(arrayList3.get(i))).booleanValue()) {
                    arrayList3.remove(i);
                } else {
                    i++;
                }
                arrayList3.addAll(i, list2);
                i += list2.size();
            } else {
                i++;
            }
        }
        return arrayList3;
    }

    static {
        // Builds each comparator by wrapping the base bounds comparator in two MultiComparator
        // layers.
        OrderSelector order;
        int i = 0;
        Comparator[] comparatorArr = new Comparator[2];
        while (i < 2) {
            BoundsComparator base = i == 0 ? BoundsComparator.RTL_ORDER : BoundsComparator.LTR_ORDER;
            comparatorArr[i] = new MultiComparator(new MultiComparator(base), 3);
            i++;
        }
        COMPARATORS = comparatorArr;
        order = OrderSelector.DEFAULT;
        DEFAULT_ORDER = order;
    }
}
