/*
 * Text watcher whose behaviour depends on a mode given at construction, with a target object whose
 * type also depends on the mode. Mode 0 forwards the finished text to a QueryHandler. Mode 1 hands
 * the Editable to a SwitchCallback. Any other mode reacts to each change by updating a
 * SearchView's state, visibility and listener.
 */
package com.cyletec;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * A target of the wrong class for the mode fails with ClassCastException when the first text
     * change arrives.
     */
    public final int mode;
    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // Mode 0 skips a null Editable, while mode 1 passes it on unchecked.
                if (editable != null) {
                    ((QueryHandler) this.target).onQueryChanged(editable.toString());
                    break;
                }
                break;
            case 1:
                ((SwitchCallback) this.target).invoke(editable);
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                // The current text is read on each change, so the search view's state follows
                // every edit.
                Editable text = searchView.p.getText();
                searchView.y0 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.w(!isEmpty);
                // 8 is View.GONE and 0 is View.VISIBLE: w is shown only when w0 is set, p0 is not
                // and the text is empty, and u is then hidden.
                int visibility = 8;
                if (searchView.w0 && !searchView.p0 && isEmpty) {
                    searchView.u.setVisibility(8);
                    visibility = 0;
                }
                searchView.w.setVisibility(visibility);
                searchView.s();
                searchView.v();
                // Q is told only when the text differs from the last value stored in x0, so
                // repeating the same text does not notify it again; x0 is updated on every call.
                if (searchView.Q != null && !TextUtils.equals(charSequence, searchView.x0)) {
                    searchView.Q.a(charSequence.toString());
                }
                searchView.x0 = charSequence.toString();
                break;
        }
    }
}
