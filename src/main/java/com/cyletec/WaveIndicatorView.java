/*
 * Contract for a tab indicator bound to a ViewPager2. Default helpers map badge and tab updates
 * onto its primitive calls, and static helpers edit sentence text and collect the wave icons of
 * the available tabs.
 */
package com.cyletec;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public interface WaveIndicatorView {
    void addItem(NavigationTab tab, IconConfig iconConfig);

    void bindItem(NavigationTab tab, IconConfig iconConfig);

    void refresh();

    void removeItem(NavigationTab tab);

    void scrollTo(int i, int i2);

    void selectItem(NavigationTab tab);

    void setItemSelected(NavigationTab tab, boolean z);

    void setupAccessibility(boolean z);

    void setupWith(ViewPager2 viewPager2);

    void updateIndicator(int i, int i2, Integer num);

    /**
     * Shows the indicator as the tab's badge (MainActivity.setTabIndicator); a disabled one (no
     * badge) takes the tab's badge away.
     */
    default void setIndicator(NavigationTab tab, IconConfig indicator) {
        if (indicator.enabled) {
            addItem(tab, indicator);
        } else {
            removeItem(tab);
        }
    }

    /**
     * Sets the label of the tab at the position and, when a badge drawable is given, its icon in
     * the wave (MainActivity.updateTab).
     */
    default void updateTab(int position, int labelRes, Integer badge) {
        scrollTo(position, labelRes);
        // Without a badge only scrollTo runs; updateIndicator always receives null as its third
        // argument.
        if (badge != null) {
            updateIndicator(position, badge.intValue(), null);
        }
    }

    static CharSequence insertSecondSentence(CharSequence charSequence, String str) {
        // A null str returns the same text untouched.
        if (str != null) {
            // Splits on ". " and puts str at index 1, so "A. B" with "X" gives "A. X. B". Text
            // without ". " gets str appended, so "A" becomes "A. X". The limit of -1 keeps every
            // part.
            List parts = StringsKt.split(charSequence, new String[]{". "}, false, 0);
            ArrayList arrayList = new ArrayList(parts);
            arrayList.add(1, str);
            charSequence = CollectionsKt.joinToString(arrayList, ". ", "", "", -1, "...", null);
        }
        return charSequence;
    }

    static int[] getWaveIconResIds(boolean z, boolean z2) {
        NavigationTab.Companion.getClass();
        // The icons follow the order of availableTabs for the two flags, one id per tab.
        List<NavigationTab> tabs = NavigationTab.availableTabs(z, z2);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabs, 10));
        ListIterator<NavigationTab> iterator = tabs.listIterator(0);
        while (iterator.hasNext()) {
            arrayList.add(Integer.valueOf(iterator.next().getWaveIconResId()));
        }
        return CollectionsKt.toIntArray(arrayList);
    }
}
