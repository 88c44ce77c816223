/*
 * Android Filter that runs a cursor query for the typed text and gives the resulting Cursor back
 * to its adapter. performFiltering packs the cursor and its row count into FilterResults, and
 * publishResults forwards a new cursor only when it is neither null nor the one already held.
 */
package com.cyletec;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorAdapterFilter extends Filter {
    public yo1 cursorAdapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        return this.cursorAdapter.c((Cursor) obj);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        yo1 cursorAdapter = this.cursorAdapter;
        // A null constraint is queried as the empty string.
        if (charSequence == null) {
            charSequence = "";
        }
        CursorHost cursorHost = (CursorHost) cursorAdapter;
        View view = cursorHost.view;
        // The query runs only while both the view and its window are visible (0 is View.VISIBLE);
        // otherwise the result has count 0 and null values.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor = cursorHost.runQuery(cursorHost.queryParam, charSequence.toString());
                if (cursor != null) {
                    // getCount is called inside the try, so a RuntimeException it raises is caught
                    // and gives a null cursor, like a failed query.
                    cursor.getCount();
                }
            } catch (RuntimeException unused) {
                cursor = null;
            }
        } else {
            cursor = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        yo1 cursorAdapter = this.cursorAdapter;
        Cursor cursor = cursorAdapter.c;
        Object obj = filterResults.values;
        // The check is by identity, so a cursor identical to the adapter's c field is not passed
        // to b again.
        if (obj == null || obj == cursor) {
            return;
        }
        cursorAdapter.b((Cursor) obj);
    }
}
