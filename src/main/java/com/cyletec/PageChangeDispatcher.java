package com.cyletec;

import android.content.SharedPreferences;

import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The meaning of target depends on kind. Kind 0 is a listener list, and other kinds hold one
 * screen, layout or view model each.
 */
public final class PageChangeDispatcher extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                return;
        }
    }

    /** The scroll state changes carry nothing any kind reacts to. */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * The selected page: every kind's job takes the page position (the decompiled file had these
     * bodies under onPageScrollStateChanged, whose argument is a scroll state, and an empty
     * onPageSelected, so SearchTags' explicit onPageSelected call stored nothing).
     */
    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                DetailItemType item = EnumPositionLookup.findByPosition(position);
                ConnectionDetailFragment fragment = (ConnectionDetailFragment) target;
                MutableStateFlow selection = fragment.getViewModel().getSelectedScreen();
                selection.setValue(item);
                // (A click was tracked here through DispatchFunction5 kind 13, which stands in no
                // version; nothing tells the click's label, so no click is tracked.)
                return;
            }
            case 2: {
                FancyHorizontalTabLayout layout = (FancyHorizontalTabLayout) target;
                // The layout's wave view (a lateinit: unset, its getter throws, and nothing below
                // runs). The tabs' selected state follows, as TabPagerListener does after a tap; the
                // horizontal tabs have no scroll position of their own.
                FancyTabView waveView = layout.getWaveView();
                waveView.selectTab(position, false);
                layout.updateSelectedState();
                return;
            }
            case 6: {
                SearchTags searchTags = (SearchTags) target;
                Analytics preferences = searchTags.argsLazy.getValue();
                TimetableTabItem item = (TimetableTabItem) CollectionsKt.getOrNull((List) searchTags.tabsLazy.getValue(), position);
                HomeTab tab;
                // A missing item, or an item without a tab, stores TIMETABLE.
                if (item == null || (tab = item.tab) == null) {
                    tab = HomeTab.TIMETABLE;
                }
                SharedPreferences sharedPreferences = preferences.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("KEY_SELECTED_TIMETABLE_TAB", tab.name());
                editor.apply();
                return;
            }
            default:
                // Kind 8 (PagerHost) and the former default (TripTabsFragment's stored tab): no
                // file builds them; they stand in PageChangeDispatcherLibrary.
                throw new IllegalStateException("PageChangeDispatcher kind " + kind + " is in PageChangeDispatcherLibrary");
        }
    }
}
