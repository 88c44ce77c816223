package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout;

/**
 * Binding of the fragment_shop_and_services layout, written from its caller
 * (ShopAndServicesFragment): the tabs and their pager.
 */
public final class ShopAndServicesBinding implements ViewBinding {
    public final View rootView;
    public final SbbTabLayout tabsLayout;
    public final ViewPager2 viewPager;

    public ShopAndServicesBinding(View rootView, SbbTabLayout tabsLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabsLayout = tabsLayout;
        this.viewPager = viewPager;
    }

    public static ShopAndServicesBinding bind(View view) {
        int id = R.id.tabsLayout;
        SbbTabLayout tabsLayout = ViewBindings.findChildViewById(view, id);
        if (tabsLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new ShopAndServicesBinding(view, tabsLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
