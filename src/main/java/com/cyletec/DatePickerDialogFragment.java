/*
 * Fragment that shows a Material date selector's own view inside a themed inflater. onCreate reads
 * the theme resource, the DateSelector and the CalendarConstraints from the saved state, or from
 * the arguments on first creation. onSaveInstanceState writes the same three keys back, so the
 * values survive recreation. onCreateView needs onCreate to have run first, because it uses
 * dateSelector and themeResId.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

public final class DatePickerDialogFragment<S> extends ObservableFragment {
    public DateSelector dateSelector;
    public CalendarConstraints calendarConstraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved state takes precedence over the arguments. The keys read here must match those
        // written in onSaveInstanceState.
        if (bundle == null) {
            bundle = getArguments();
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Cloning the inflater with a ContextThemeWrapper makes every view the selector inflates
        // use themeResId.
        LayoutInflater contextThemeWrapper = layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        // The selector builds the view itself and reports selections through a SelectionCallback
        // bound to this fragment.
        return this.dateSelector.w(contextThemeWrapper, viewGroup, this.calendarConstraints, new SelectionCallback(this, 1));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
