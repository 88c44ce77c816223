/*
 * Relays an item selection to one of three targets chosen by kind. Kind 0 updates a
 * DropDownPreference when the chosen entry changes, kind 1 makes a DropDownHolder's list selection
 * visible, and any other kind passes the position to a SearchView. Clearing the selection does
 * nothing.
 */
package com.cyletec;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;
    public SpinnerSelectionListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        DropDownList v;
        switch (kind) {
            case 0 :
                DropDownPreference preference = (DropDownPreference)target;
                String oldValue;
                // Negative positions are ignored. Otherwise the entry at position in r0 is turned
                // into a string and, only if it differs from s0, passed to a and then H, so
                // reselecting the current entry calls neither.
                if (position >= 0) {
                    oldValue = preference.r0[position].toString();
                    if (!oldValue.equals(preference.s0)) {
                        preference.a(oldValue);
                        preference.H(oldValue);
                    }
                }
                return;
            case 1 :
                // -1 is AdapterView.INVALID_POSITION, for which the list is left alone. A null
                // dropDownList is skipped as well.
                if (position != -1) {
                    v = ((DropDownHolder)target).dropDownList;
                    if (v != null) {
                        v.setListSelectionHidden(false);
                    }
                }
                return;
            default :
                SearchView searchView = (SearchView)target;
                searchView.o(position);
                return;
        }
    }
    private final void handleSecond(AdapterView parent) {}
    private final void handleThird(AdapterView parent) {}
    private final void handleFirst(AdapterView parent) {}
    @Override
    public final void onNothingSelected(AdapterView parent) {}
}
