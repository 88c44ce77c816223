package com.cyletec;

import android.content.SharedPreferences;

import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout;
import ch.sbb.mobile.android.vnext.main.MainActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The meaning of target depends on kind. Kind 0 is a listener list, and other kinds hold one
 * screen, layout or view model each.
 */
/**
 * The kinds of PageChangeDispatcher that no file in the tree builds (0, the listener fan-out of the
 * no-argument constructor, 3, 4, 5, 7, 8, 9 and the default, here 10), moved out of it as they stand; nothing builds them, so
 * this file stays out of the build.
 */
public final class PageChangeDispatcherLibrary extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeDispatcherLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Fans every event out to a list of listeners
    public PageChangeDispatcherLibrary() {
        this.kind = 0;
        // Starts with room for three listeners; the list grows past that as needed.
        this.target = new ArrayList<>(3);
    }

    @Override
    public void onPageSelected(int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                try {
                    // Listeners must not be added or removed while an event is being delivered. A
                    // detected modification is rethrown with an explanatory message.
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageSelected(position);
                    }
                } catch (ConcurrentModificationException concurrentModificationException) {
                    FunctionalAdapter2.failWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                return;
            // Kind 4 hides the overlay on both page selection and scroll state changes.
            case 4:
                ((PagerOverlay) target).setShown(false);
                return;
            // Kind 8 and the default (kind 10 and up) moved here from PageChangeDispatcher.
            case 8:
                ((PagerHost) target).currentPage = position;
                return;
            case 10: {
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

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageScrolled(position, offset, offsetPixels);
                    }
                } catch (ConcurrentModificationException concurrentModificationException) {
                    FunctionalAdapter2.failWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                return;
            case 7:
                // Kind 7 drives the indicator continuously from the scroll offset, not only on
                // settle.
                TicketCarouselFragment.updateIndicatorProgress((TicketCarouselFragment) target, position, offset);
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageScrollStateChanged(position);
                    }
                } catch (ConcurrentModificationException concurrentModificationException) {
                    FunctionalAdapter2.failWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                return;
            case 3: {
                FancyVerticalTabLayout layout = (FancyVerticalTabLayout) target;
                VerticalTabWaveView waveView = layout.fancyTabWaveView;
                if (waveView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fancyTabWaveView");
                    throw null;
                }
                waveView.selectTab(position, false);
                layout.updateTabSelection(position);
                layout.scrollToTab(position, false);
                return;
            }
            case 4:
                ((PagerOverlay) target).setShown(false);
                return;
            case 5: {
                MainActivity mainActivity = (MainActivity) target;
                Analytics preferences = mainActivity.getPreferences();
                boolean myRide = mainActivity.isMyRide();
                boolean bibo = mainActivity.isBibo();
                // The visible tabs depend on the myRide and bibo flags, so the same index can name
                // different tabs. An unmatched index stores PLAN.
                NavigationTab tab = (NavigationTab) CollectionsKt.getOrNull(NavigationTabCompanion.visibleTabs(myRide, bibo), position);
                if (tab == null) {
                    tab = NavigationTab.PLAN;
                }
                SharedPreferences sharedPreferences = preferences.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("KEY_SELECTED_FANCYTAB", tab.name());
                // apply writes to disk asynchronously and does not report failure.
                editor.apply();
                return;
            }
            case 7: {
                TicketCarouselFragment fragment = (TicketCarouselFragment) target;
                fragment.selectTicketPage((TicketPage) fragment.getCarouselViewModel().ticketPage.getValue(), position);
                return;
            }
            case 9:
                ((PagerScreen) target).currentPage = position;
                return;
        }
    }
}
