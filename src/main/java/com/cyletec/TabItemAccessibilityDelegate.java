package com.cyletec;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class TabItemAccessibilityDelegate extends u2 {
    public final int collectionIndex;

    public TabItemAccessibilityDelegate(int collectionIndex) {
        super();
        this.collectionIndex = collectionIndex;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, q3 info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.l("TabItem");
        // Reports the item at row 0, column collectionIndex, spanning one row and one column, and
        // not a heading.
        AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, this.collectionIndex, 1, false);
        info.a.setCollectionItemInfo(itemInfo);
    }
}
