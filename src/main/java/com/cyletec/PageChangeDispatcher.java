package com.cyletec;

import android.content.SharedPreferences;

import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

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
                ListOfNodes listOfNodes = (ListOfNodes) target;
                StateCell selection = listOfNodes.getViewModel().selectedItem;
                selection.updateState(null, item);
                listOfNodes.trackClick(new DispatchFunction5(item, 13));
                return;
            }
            case 2: {
                FancyHorizontalTabLayout layout = (FancyHorizontalTabLayout) target;
                HorizontalTabWaveView waveView = layout.fancyTabWaveView;
                // Without a wave view this ends in an exception, so the tab selection and
                // scrolling below never run.
                if (waveView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fancyTabWaveView");
                    throw null;
                }
                waveView.selectTab(position, false);
                layout.updateTabSelection(position);
                layout.scrollToTab(position, false);
                return;
            }
            case 6: {
                SearchTags searchTags = (SearchTags) target;
                Analytics preferences = (Analytics) searchTags.argsLazy.getValue();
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
            case 8:
                ((PagerHost) target).currentPage = position;
                return;
            default: {
                TripTabsFragment fragment = (TripTabsFragment) target;
                Analytics preferences = (Analytics) fragment.preferencesLazy.getValue();
                Object selected = null;
                // Linear scan in which the first tab whose index matches wins. With no match the
                // stored tab is TRIP_LIST.
                Iterator iterator = ListTab.getEntries().iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    if (((ListTab) entry).getTabIndex() == position) {
                        selected = entry;
                        break;
                    }
                }
                ListTab tab = (ListTab) selected;
                preferences.setSelectedTripsFragmentTab(tab == null ? ListTab.TRIP_LIST : tab);
                return;
            }
        }
    }
}
