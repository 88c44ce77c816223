/*
 * Two-page pager adapter for a SwissPass card, where kind chooses the binding type. Kind 0 reads
 * the front and back views from a SwissPassMobileCardViewBinding; any other kind reads them from
 * BuyButtonViews. instantiateItem returns the already-bound view for a position, and
 * isViewFromObject matches a page by equality with that view.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ch.sbb.spc.SwissPassMobileBackView;
import ch.sbb.spc.SwissPassMobileCardBackView;
import ch.sbb.spc.SwissPassMobileCardFrontView;
import ch.sbb.spc.SwissPassMobileFrontView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

public final class SwissPassCardPagerAdapter extends PagerAdapter {
    public final int kind;
    public final ViewBinding holder;

    public SwissPassCardPagerAdapter(ViewBinding buyButtonViews, int i) {
        this.kind = i;
        this.holder = buyButtonViews;
    }

    @Override
    public final void destroyItem(ViewGroup viewContainer, int position, Object obj) {
        int i = this.kind;
        // Only null-checks obj: getClass throws NullPointerException when it is null.
        obj.getClass();
    }

    @Override
    public final FrameLayout instantiateItem(ViewGroup viewContainer, int i) {
        int i2 = this.kind;
        ViewBinding holder = this.holder;
        switch (i2) {
            case 0:
                SwissPassMobileCardViewBinding swissPassMobileCardViews = (SwissPassMobileCardViewBinding) holder;
                // Position 0 gives the front. Every other position, including 1, gives the back.
                if (i == 0) {
                    return swissPassMobileCardViews.front;
                } else {
                    return swissPassMobileCardViews.back;
                }
            default:
                // Any kind other than 0 lands here, so the holder must be BuyButtonViews or the
                // cast throws ClassCastException.
                BuyButtonViews buyButtonViews = (BuyButtonViews) holder;
                if (i == 0) {
                    return (SwissPassMobileFrontView) buyButtonViews.front;
                } else {
                    return (SwissPassMobileBackView) buyButtonViews.back;
                }
        }
    }

    /** The card's two pages: the front at position 0, the back at position 1. */
    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        int i = this.kind;
        view.getClass();
        obj.getClass();
        // The object is the view that instantiateItem returned, so plain equality identifies the
        // page.
        return view.equals(obj);
    }
}
