/*
 * Value object that pairs a NavigationTab, a Fragment and a tag string, with equality, hash and
 * text form all derived from the three.
 */
package com.cyletec;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class TabSwitchKey implements MarkerInterface8 {

    public final NavigationTab tab;
    public final Fragment fragment;
    public final String tag;

    public TabSwitchKey(NavigationTab tab, Fragment fragment, String tag) {
        // getClass on a null argument throws NullPointerException, so every field is non-null and
        // hashCode needs no null checks.
        tab.getClass();
        fragment.getClass();
        tag.getClass();
        this.tab = tab;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabSwitchKey)) {
            return false;
        }
        TabSwitchKey that = (TabSwitchKey) other;
        // The tab is compared by reference, while fragment and tag are compared with equals.
        if (this.tab != that.tab) {
            return false;
        }
        if (Intrinsics.areEqual(this.fragment, that.fragment)) {
            return Intrinsics.areEqual(this.tag, that.tag);
        }
        return false;
    }



    @Override
    public final int hashCode() {
        // For example, parts hashing to 1, 2 and 3 give (1*31+2)*31+3 = 1026, and int overflow
        // wraps silently.
        return (((this.tab.hashCode() * 31) + this.fragment.hashCode()) * 31) + this.tag.hashCode();
    }



    @Override
    public final String toString() {
        // The text is labelled TabSwitchToFragment rather than with the class name.
        return StringUtils.appendAndBuild(new StringBuilder("TabSwitchToFragment(tab=").append(this.tab).append(", fragment=").append(this.fragment).append(", tag="), this.tag, ")");
    }
}
