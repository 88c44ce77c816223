/*
 * Accessibility delegate that announces a view as a TabItem at a fixed position in a single-row
 * collection.
 */
package com.cyletec;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TabItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int collectionIndex;

    public TabItemAccessibilityDelegate(int collectionIndex) {
        super();
        this.collectionIndex = collectionIndex;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName("TabItem");
        // The arguments are row 0, row span 1, column collectionIndex, column span 1, not a
        // heading. So index 2 is reported as the third cell of row 0.
        AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, this.collectionIndex, 1, false);
        // unwrap is needed because the item info is built with the platform class, not the compat
        // wrapper.
        info.unwrap().setCollectionItemInfo(itemInfo);
    }
}
