/*
 * Accessibility filter section of an advanced-settings screen. Two radio options choose between no
 * restriction and showing restrictions; the second reveals four cumulative sub-items. Taps on
 * items and calls to applyFilter both go through updateItemsFor, which keeps the cumulative
 * checking rule. updateFilterFromItems then maps the highest checked item to an
 * AccessibilityFilter and tells the listener whether it differs from pendingFilter, the last value
 * given to applyFilter. onFinishInflate must have run before any other method, because it looks up
 * every view and builds the items array; user taps are also sent to the tracker.
 */
package ch.sbb.mobile.android.vnext.common.ui.advancedsearch;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.tracking.TouchAdvancedSettings;
import ch.sbb.mobile.android.vnext.common.ui.FilterChangeListener;
import ch.sbb.mobile.android.vnext.common.ui.SubAdditionalSettingsItem;
import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.AccessibilityFilter;

import views.ViewGroupConfigurator;

public class AdvanceSettingsAccessibilitySectionView extends LinearLayout {

    private FilterChangeListener listener;
    private RadioButton noAccessibilityButton;
    private RadioButton showAccessibilityButton;
    private LinearLayout subSettingsLayout;
    /**
     * Filter derived from the current UI state; getValue returns this, not pendingFilter.
     */
    private AccessibilityFilter filter = AccessibilityFilter.KEIN_FILTER;
    /**
     * Baseline set by applyFilter; the listener is told "changed" only while filter differs from
     * it.
     */
    private AccessibilityFilter pendingFilter = filter;

    private final AppComponent tracker = AdvertisementHelperProvider.getAppComponent();
    /**
     * Ordered from least to most demanding, so index 0..3 lines up with the switch in
     * updateFilterFromItems; built in onFinishInflate.
     */
    private SubAdditionalSettingsItem[] items;
    private SubAdditionalSettingsItem notClearItem;
    private SubAdditionalSettingsItem independentItem;
    private SubAdditionalSettingsItem onlyWithHelpItem;
    private SubAdditionalSettingsItem withReservationItem;

    public AdvanceSettingsAccessibilitySectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.additional_settings_section_accessbility, this);
    }

    /**
     * Enum values are compared by identity, so this is true exactly when the two filters are
     * different constants.
     */
    private boolean hasFilterChanged() {
        return filter != pendingFilter;
    }

    /**
     * Each item handler sends its checked state and a fixed tracking label to the tracker, then
     * applies the cumulative rule for that item.
     */
    private void onNotClearClicked(View view) {
        tracker.track(TouchAdvancedSettings.forVisibility(notClearItem.isChecked(), "Einschrankung_Anzeigen"));
        updateItemsFor(notClearItem);
    }

    private void onIndependentClicked(View view) {
        tracker.track(TouchAdvancedSettings.forVisibility(independentItem.isChecked(), "Selbst_Ein_Ausstieg_Moglich"));
        updateItemsFor(independentItem);
    }

    private void onOnlyWithHelpClicked(View view) {
        tracker.track(TouchAdvancedSettings.forVisibility(onlyWithHelpItem.isChecked(), "Ein_Ausstiegshilfe_Erfolgt_Durch_Fahrpersonal"));
        updateItemsFor(onlyWithHelpItem);
    }

    private void onWithReservationClicked(View view) {
        tracker.track(TouchAdvancedSettings.forVisibility(withReservationItem.isChecked(), "Ein_Ausstiegshilfe_Mit_Voranmeldung_Moglich"));
        updateItemsFor(withReservationItem);
    }

    private void notifyListener(boolean hasChanged) {
        if (listener == null) return;
        listener.onFilterChanged(hasChanged);
    }

    /**
     * Sub-items keep their checks; only the radio buttons, the sub-settings visibility and the
     * filter change. The listener sees true whenever pendingFilter is not KEIN_FILTER at that
     * moment.
     */
    private void resetFilter() {
        noAccessibilityButton.setChecked(true);
        showAccessibilityButton.setChecked(false);
        updateSubSettingsVisibility();

        filter = AccessibilityFilter.KEIN_FILTER;
        notifyListener(hasFilterChanged());
    }

    // the highest checked item determines the filter
    private void updateFilterFromItems() {
        // Scans from the top so the first hit is the highest level. Example: items 0, 1 and 2
        // checked gives index 2 and FAHRPERSONAL. With nothing checked the index stays 0, so the
        // filter becomes ANZEIGEN, not KEIN_FILTER.
        int selectedState = 0;
        for (int i = items.length - 1; i >= 0; i--) {
            if (items[i].isChecked()) {
                selectedState = i;
                break;
            }
        }
        switch (selectedState) {
            case 0:
                filter = AccessibilityFilter.ANZEIGEN;
                break;
            case 1:
                filter = AccessibilityFilter.SELBSTAENDIG;
                break;
            case 2:
                filter = AccessibilityFilter.FAHRPERSONAL;
                break;
            case 3:
                filter = AccessibilityFilter.VORANMELDUNG;
                break;
        }
        notifyListener(hasFilterChanged());
    }

    private void showSubSettings() {
        updateSubSettingsVisibility();
        subSettingsLayout.setVisibility(VISIBLE);
    }

    private void updateSubSettingsVisibility() {
        // Starts the bounds animation on the window's root before the visibility change, so the
        // layout before the change is captured and the resize is animated.
        TransitionManager.beginDelayedTransition((ViewGroup) subSettingsLayout.getRootView(), new ChangeBounds());
        if (showAccessibilityButton.isChecked()) {
            subSettingsLayout.setVisibility(VISIBLE);
        } else {
            subSettingsLayout.setVisibility(GONE);
        }
    }

    /**
     * Only sets the checks; it does not recompute the filter or notify anyone.
     */
    public void setItemsChecked(boolean checked, SubAdditionalSettingsItem... items) {
        for (SubAdditionalSettingsItem item : items) {
            item.setChecked(checked);
        }
    }

    /**
     * null is handled like KEIN_FILTER: everything is reset and the baseline becomes "no filter".
     */
    public void applyFilter(@Nullable AccessibilityFilter filter) {
        if (filter == null || filter == AccessibilityFilter.KEIN_FILTER) {
            resetFilter();
            pendingFilter = AccessibilityFilter.KEIN_FILTER;
            return;
        }
        // Set before updateItemsFor runs so its notification compares against the new baseline.
        // Example: applying SELBSTAENDIG with no higher item checked makes filter equal
        // pendingFilter, so the listener receives false.
        pendingFilter = filter;

        switch (filter) {
            case ANZEIGEN:
                noAccessibilityButton.setChecked(false);
                showAccessibilityButton.setChecked(true);
                notClearItem.setChecked(true);
                updateItemsFor(notClearItem);
                break;
            case SELBSTAENDIG:
                noAccessibilityButton.setChecked(false);
                showAccessibilityButton.setChecked(true);
                independentItem.setChecked(true);
                updateItemsFor(independentItem);
                break;
            case FAHRPERSONAL:
                noAccessibilityButton.setChecked(false);
                showAccessibilityButton.setChecked(true);
                onlyWithHelpItem.setChecked(true);
                updateItemsFor(onlyWithHelpItem);
                break;
            case VORANMELDUNG:
                noAccessibilityButton.setChecked(false);
                showAccessibilityButton.setChecked(true);
                withReservationItem.setChecked(true);
                updateItemsFor(withReservationItem);
                break;
            case KEIN_FILTER:
            default:
                noAccessibilityButton.setChecked(true);
                showAccessibilityButton.setChecked(false);
                break;
        }
        // Makes sure the sub-settings are shown after a non-empty filter is applied.
        showSubSettings();
    }

    /**
     * Keeps the levels cumulative: checking a level also checks every lower level, and unchecking
     * one clears every higher level. Example: checking "only with help" also checks "not clear"
     * and "independent"; unchecking "independent" clears "only with help" and "with reservation".
     * Unchecking "with reservation" changes nothing else. Every path ends by recomputing the
     * filter and notifying.
     */
    public void updateItemsFor(SubAdditionalSettingsItem modifiedItem) {
        boolean checked = modifiedItem.isChecked();
        int id = modifiedItem.getId();

        // The base item cannot be unchecked; touching it collapses the selection to the base
        // level.
        if (id == R.id.accessibility_not_clear) {
            // keine einschrankung ist immer there
            modifiedItem.setChecked(true);
            setItemsChecked(false, independentItem, onlyWithHelpItem, withReservationItem);
        } else if (id == R.id.accessibility_independent) {
            if (checked) {
                setItemsChecked(true, notClearItem);
            } else {
                setItemsChecked(false, onlyWithHelpItem, withReservationItem);
            }
        } else if (id == R.id.accessibility_ony_with_help) {
            if (checked) {
                setItemsChecked(true, notClearItem, independentItem, onlyWithHelpItem);
            } else {
                setItemsChecked(false, withReservationItem);
            }
        } else if (id == R.id.accessibility_with_reservation) {
            if (checked) {
                setItemsChecked(true, notClearItem, independentItem, onlyWithHelpItem, withReservationItem);
            }
        }
        updateFilterFromItems();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        noAccessibilityButton = findViewById(R.id.doNotShowAccessibility);
        showAccessibilityButton = findViewById(R.id.showAccessibility);
        subSettingsLayout = findViewById(R.id.subSettings);
        notClearItem = findViewById(R.id.accessibility_not_clear);
        notClearItem.setOnClickListener(this::onNotClearClicked);
        independentItem = findViewById(R.id.accessibility_independent);
        independentItem.setOnClickListener(this::onIndependentClicked);
        onlyWithHelpItem = findViewById(R.id.accessibility_ony_with_help);
        onlyWithHelpItem.setOnClickListener(this::onOnlyWithHelpClicked);
        withReservationItem = findViewById(R.id.accessibility_with_reservation);
        withReservationItem.setOnClickListener(this::onWithReservationClicked);

        findViewById(R.id.doNotShowAccessibilityWrapper).setOnClickListener(this::onDisplayOptionClicked);
        findViewById(R.id.showAccessibilityWrapper).setOnClickListener(this::onDisplayOptionClicked);

        // Initial visibility follows whichever radio button the layout leaves checked.
        updateSubSettingsVisibility();

        // The order must match the cases in updateFilterFromItems.
        items = new SubAdditionalSettingsItem[]{notClearItem, independentItem, onlyWithHelpItem, withReservationItem};

        noAccessibilityButton.requestFocus();

        ViewGroupConfigurator.configure((ViewGroup) subSettingsLayout.getParent());
        ViewGroupConfigurator.configure(subSettingsLayout);
    }

    /**
     * Clicks arrive from the wrapper views around the radio buttons, and any view other than the
     * "do not show" wrapper counts as "show". Clicking the option that is already active returns
     * early, so nothing is tracked or notified twice.
     */
    public void onDisplayOptionClicked(View view) {
        if(view.getId() == R.id.doNotShowAccessibilityWrapper) {
            if (noAccessibilityButton.isChecked()) {
                // if already set, do nothing
                return;
            }
            tracker.track(TouchAdvancedSettings.withoutRestriction);
            noAccessibilityButton.setChecked(true);
            showAccessibilityButton.setChecked(false);
            resetFilter();
        } else {
            if (showAccessibilityButton.isChecked()) {
                // if already set, do nothing
                return;
            }
            tracker.track(TouchAdvancedSettings.withRestriction);
            noAccessibilityButton.setChecked(false);
            showAccessibilityButton.setChecked(true);
            notClearItem.setChecked(true);
            // Switching to "show" always starts at the base level, which gives ANZEIGEN.
            updateItemsFor(notClearItem);
        }
        updateSubSettingsVisibility();
    }

    public FilterChangeListener getListener() {
        return listener;
    }

    public AccessibilityFilter getValue() {
        return filter;
    }

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }
}
