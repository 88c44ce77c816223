package com.cyletec;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of dialog_simple_paging_onboarding, written from its caller
 * (SimplePagingOnboardingDialog.bindView).
 */
public final class DialogSimplePagingOnboardingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton continueButton;
    public final TabLayout pageIndicator;
    public final ViewPager2 pager;

    public DialogSimplePagingOnboardingBinding(LinearLayout rootView, MaterialButton continueButton,
                                               TabLayout pageIndicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
