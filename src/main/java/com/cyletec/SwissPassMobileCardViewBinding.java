package com.cyletec;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ch.sbb.spc.SwissPassMobileCardBackView;
import ch.sbb.spc.SwissPassMobileCardFrontView;
import ch.sbb.spc.WrapContentHeightViewPager;

/**
 * View binding of the swisspassmobile_card_view layout; SwissPassMobileCardView looks its views
 * up and builds it.
 */
public final class SwissPassMobileCardViewBinding implements ViewBinding {
    public final CardView rootView;
    public final SwissPassMobileCardBackView back;
    public final TextView birthdayGender;
    public final TextView firstname;
    public final SwissPassMobileCardFrontView front;
    public final View headerBackgroundView;
    public final TextView lastname;
    public final LinearLayout llDots;
    public final TextView swisspassTitle;
    public final TextView swisspassTitle2;
    public final WrapContentHeightViewPager swisspassmobileViewPager;

    public SwissPassMobileCardViewBinding(CardView rootView, SwissPassMobileCardBackView back, TextView birthdayGender,
            TextView firstname, SwissPassMobileCardFrontView front, View headerBackgroundView, TextView lastname,
            LinearLayout llDots, TextView swisspassTitle, TextView swisspassTitle2,
            WrapContentHeightViewPager swisspassmobileViewPager) {
        this.rootView = rootView;
        this.back = back;
        this.birthdayGender = birthdayGender;
        this.firstname = firstname;
        this.front = front;
        this.headerBackgroundView = headerBackgroundView;
        this.lastname = lastname;
        this.llDots = llDots;
        this.swisspassTitle = swisspassTitle;
        this.swisspassTitle2 = swisspassTitle2;
        this.swisspassmobileViewPager = swisspassmobileViewPager;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
