/*
 * Turns a radio-group selection into an accessibility filter for the extended search. When the
 * checked button changes, onCheckedChanged matches the checked id against five buttons held by the
 * filter group and stores the resulting filter on the group. If a filter-changed listener is set,
 * it also writes a copy of the fragment's search config carrying that filter back to the fragment.
 * Only classId 0 is handled, and the group, its listener and the fragment are all reached through
 * unchecked casts of the stored target.
 */
package com.cyletec;

import android.widget.RadioGroup;

import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.AccessibilityFilterGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged; 0 is the only value with a branch, and any other
     * value throws as soon as a selection changes.
     */
    public final int classId;
    /**
     * For classId 0 this must be an AccessibilityFilterGroup, since it is cast to one without a
     * check.
     */
    public final Object target;

    public CheckedChangeListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AccessibilityFilter accessibilityFilter;
        switch (this.classId) {
            case 0:
                AccessibilityFilterGroup filterGroup = (AccessibilityFilterGroup) this.target;
                PaymentMethodViewHolder paymentMethodViewHolder = filterGroup.buttons;
                // Ids are tested in a fixed order, so the first button whose id equals the checked
                // id decides the filter.
                if (i == ((MaterialRadioButton) paymentMethodViewHolder.accessoryView).getId()) {
                    accessibilityFilter = AccessibilityFilter.DISPLAY;
                } else if (i == ((MaterialRadioButton) paymentMethodViewHolder.titleView).getId()) {
                    accessibilityFilter = AccessibilityFilter.WITH_SHUTTLE;
                } else if (i == ((MaterialRadioButton) paymentMethodViewHolder.extraView).getId()) {
                    accessibilityFilter = AccessibilityFilter.WITH_RESERVATION;
                } else if (i == ((MaterialRadioButton) paymentMethodViewHolder.subtitleView).getId()) {
                    accessibilityFilter = AccessibilityFilter.STAFF_ASSISTED;
                } else {
                    // Any id that matches none of the five buttons falls back to NO_FILTER,
                    // including the -1 that RadioGroup reports when the selection is cleared.
                    accessibilityFilter = i == ((MaterialRadioButton) paymentMethodViewHolder.iconView).getId() ? AccessibilityFilter.INDEPENDENT : AccessibilityFilter.NO_FILTER;
                }
                // The filter is stored on the group before the listener is consulted, so the group
                // keeps it even when no listener is set.
                filterGroup.selectedFilter = accessibilityFilter;
                ResultCallback11 resultCallback11 = filterGroup.filterChangedListener;
                if (resultCallback11 != null) {
                    // The listener is assumed to be a CompositeHandler whose target is the
                    // ExtendedSearchFragment; any other listener type fails this cast.
                    ExtendedSearchFragment extendedSearchFragment = (ExtendedSearchFragment) ((CompositeHandler) resultCallback11).target;
                    ExtendedSearchConfig currentConfig = extendedSearchFragment.currentConfig;
                    if (currentConfig == null) {
                        // Reading currentConfig before the fragment has set it raises Kotlin's
                        // uninitialized-property exception, so the throw after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("currentConfig");
                        throw null;
                    }
                    extendedSearchFragment.currentConfig = currentConfig.copy(accessibilityFilter);
                    return;
                }
                return;
            default:
                throw new IllegalStateException("CheckedChangeListener classId " + this.classId + " is not built by the app");
        }
    }
}
