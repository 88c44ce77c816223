/*
 * Routes DepDestView input actions from a LocationPickerFragment to its PickDepDestViewModel:
 * update sets focus and enabled state and loads suggestions, setText and dismiss change the search
 * text, and clear empties the search only when no Place is held for the focused slot.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.DepDestViewActions;

public final class DepDestListener2 implements DepDestViewActions {
    public final LocationPickerFragment owner;

    public DepDestListener2(LocationPickerFragment locationPickerFragment) {
        this.owner = locationPickerFragment;
    }

    @Override
    public final void clear() {
        String str = LocationPickerFragment.TAG;
        LocationPickerFragment this$0 = this.owner;
        PickDepDestViewModel viewModel = this$0.getViewModel();
        DepDestView.InputSlot q = viewModel.currentlyFocused;
        // A missing focused slot counts the same as a slot with no Place; once a Place is held,
        // clear leaves the text as is.
        if ((q == null ? null : (Place) viewModel.getPlaceFlow(q).getValue()) == null) {
            // The picker keeps no selection apart from its search text (ListPlacesViewModel):
            // clearing it empties the search.
            this$0.getViewModel().updateSearchText("", false);
        }
    }

    @Override
    public final void update(boolean shouldResetToOverviewState, DepDestView.InputSlot field, String input) {
        // getClass() makes a null slot or input throw NullPointerException.
        field.getClass();
        input.getClass();
        String str = LocationPickerFragment.TAG;
        LocationPickerFragment this$0 = this.owner;
        PickDepDestViewModel viewModel = this$0.getViewModel();
        // A via slot always disables; any other slot takes the initialized flag, so before
        // initialization nothing is enabled.
        viewModel.enabled = !field.isVia() && viewModel.initialized;
        // Set before the reset and suggestion load, so any read of currentlyFocused during them
        // sees this slot.
        viewModel.currentlyFocused = field;
        if (shouldResetToOverviewState) {
            this$0.getViewModel().onPlaceSelected(null, -1);
        }
        this$0.getViewModel().loadSuggestions(input, field.isVia());
    }

    @Override
    public final void setText(DepDestView.InputSlot inputSlot, String str) {
        inputSlot.getClass();
        str.getClass();
        String str2 = LocationPickerFragment.TAG;
        // The slot's via flag is passed on, while dismiss always sends empty text with false.
        this.owner.getViewModel().updateSearchText(str, inputSlot.isVia());
    }

    @Override
    public final void dismiss() {
        String str = LocationPickerFragment.TAG;
        this.owner.getViewModel().updateSearchText("", false);
    }
}
