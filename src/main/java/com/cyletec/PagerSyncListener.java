/*
 * Page-change listener with two behaviours chosen by constructor. Mode 0 holds a binding and a
 * fragment and, on page selection, titles the toolbar after the selected tab's string resource.
 * Mode 1 holds a LinearLayoutManager and, while scrolling, passes each laid-out child and its
 * offset from the current page to the page transformer kept in secondary. Each callback ignores
 * the mode it does not serve.
 */
package com.cyletec;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2.PageTransformer;

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSyncListener extends PageChangeListener {
    public final int mode;
    public final Object primary;
    /**
     * In mode 0 it holds the fragment. In mode 1 it holds the PageTransformer, starts null and
     * must be assigned before scrolling has any effect.
     */
    public Object secondary;

    public PagerSyncListener(ConnectionAdditionalDetailsBinding connectionAdditionalDetailsBinding, ConnectionAdditionalDetailsFragment fragment) {
        super();
        this.mode = 0;
        this.primary = connectionAdditionalDetailsBinding;
        this.secondary = fragment;
    }

    public PagerSyncListener(LinearLayoutManager layoutManager) {
        super();
        this.mode = 1;
        this.primary = layoutManager;
    }

    @Override
    public void onPageSelected(int i) {
        // Only mode 0 reacts to selection.
        switch (this.mode) {
            case 0:
                SbbToolbar sbbToolbar = ((ConnectionAdditionalDetailsBinding) this.primary).toolbar;
                ConnectionAdditionalDetailsFragment connectionAdditionalDetailsFragment = (ConnectionAdditionalDetailsFragment) this.secondary;
                // The selected page is used as an index into tabs. An index outside the list throws.
                List list = connectionAdditionalDetailsFragment.tabs;
                if (list != null) {
                    String string = connectionAdditionalDetailsFragment.getString(((SourcedEntry) list.get(i)).code);
                    string.getClass();
                    sbbToolbar.setTitle(string);
                    return;
                }
                // Reached when the fragment's tabs list was never set. It throws, so the throw
                // null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("tabs");
                throw null;
            default:
                return;
        }
    }

    private final void resetPage(int i) {
    }

    private final void updateTitle(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f3, int i2) {
        // Only mode 1 reacts to scrolling.
        switch (this.mode) {
            case 1:
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) this.primary;
                PageTransformer transformer = (PageTransformer) this.secondary;
                if (transformer != null) {
                    // Subtracting the scroll fraction moves every child toward the next page. For
                    // example, with current page 2 and fraction 0.25, a child at position 3 gets 3
                    // - 2 - 0.25 = 0.75.
                    float f4 = -f3;
                    for (int i3 = 0; i3 < layoutManager.getChildCount(); i3++) {
                        View child = layoutManager.getChildAt(i3);
                        if (child != null) {
                            transformer.transformPage(child, (layoutManager.getPosition(child) - i) + f4);
                        } else {
                            Locale locale = Locale.US;
                            // A null child is reported through Logger2.fail with its index and the
                            // child count, and the remaining children are not transformed.
                            Logger2.fail(TextUtils2.concatMixed("LayoutManager returned a null child at pos ", i3, "/", " while transforming pages", layoutManager.getChildCount()));
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // The toolbar follows the selected page (onPageSelected); a scroll state is no page index.
    }
}
