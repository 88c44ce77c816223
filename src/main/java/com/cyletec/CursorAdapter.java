/*
 * Base list adapter that shows the rows of an Android Cursor, with subclasses supplying newView,
 * bindView and convertToString. changeCursor swaps in a new cursor and moves any observers from
 * the old cursor to the new one. It also caches the _id column index, raises a changed or
 * invalidated notification, and then closes the old cursor. The dataValid flag set there gates the
 * read methods, and each read method moves the one shared cursor to the requested row before
 * reading it.
 */
package com.cyletec;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class CursorAdapter extends BaseAdapter implements Filterable {
    /**
     * changeCursor sets this to true when it installs a non-null cursor and to false when it
     * installs null. The read methods return null, 0 or empty results while it is false.
     */
    public boolean dataValid;
    public boolean autoRequery;
    public Cursor cursor;
    /**
     * Index of the _id column in the current cursor, or -1 after a null cursor has been installed.
     */
    public int rowIdColumn;
    public CursorChangeObserver changeObserver;
    public CursorDataSetObserver dataSetObserver;
    public CursorAdapterFilter filter;

    public abstract void bindView(View view, Cursor cursor);

    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;
        // Passing the cursor that is already installed does nothing. Clearing oldCursor here keeps
        // that cursor from being closed at the end.
        if (newCursor == oldCursor) {
            oldCursor = null;
        } else {
            // Unregisters the observers first so the old cursor stops notifying this adapter
            // before it is replaced.
            if (oldCursor != null) {
                CursorChangeObserver observer = this.changeObserver;
                if (observer != null) {
                    oldCursor.unregisterContentObserver(observer);
                }
                CursorDataSetObserver dataObserver = this.dataSetObserver;
                if (dataObserver != null) {
                    oldCursor.unregisterDataSetObserver(dataObserver);
                }
            }
            this.cursor = newCursor;
            if (newCursor != null) {
                CursorChangeObserver observer = this.changeObserver;
                if (observer != null) {
                    newCursor.registerContentObserver(observer);
                }
                CursorDataSetObserver dataObserver = this.dataSetObserver;
                if (dataObserver != null) {
                    newCursor.registerDataSetObserver(dataObserver);
                }
                // Every non-null cursor passed in must have an _id column, because
                // getColumnIndexOrThrow throws otherwise.
                rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                notifyDataSetChanged();
            } else {
                rowIdColumn = -1;
                dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The replaced cursor is closed only after the new one is installed and the listeners are
        // notified. Callers must not keep using the cursor they handed over earlier.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public abstract String convertToString(Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    @Override
    public final int getCount() {
        Cursor cursor;
        if (dataValid && (cursor = this.cursor) != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            return null;
        }
        this.cursor.moveToPosition(i);
        if (view == null) {
            // Drop-down rows are inflated from the host's dropDownLayout. The concrete adapter
            // must therefore also be a CursorHost, or this cast throws a ClassCastException.
            CursorHost host = (CursorHost) this;
            view = host.inflater.inflate(host.dropDownLayout, viewGroup, false);
        }
        bindView(view, this.cursor);
        return view;
    }

    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            CursorAdapterFilter newFilter = new CursorAdapterFilter();
            newFilter.cursorAdapter = this;
            this.filter = newFilter;
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int i) {
        if (!this.dataValid || this.cursor == null) {
            return null;
        }
        Cursor cursor = this.cursor;
        cursor.moveToPosition(i);
        // Returns the shared cursor itself, positioned at row i. Any later call that moves the
        // cursor changes what a caller holding this item will read.
        return this.cursor;
    }

    @Override
    public final long getItemId(int i) {
        Cursor cursor;
        // Returns 0 when the data is invalid, there is no cursor, or position i cannot be reached.
        // Otherwise it returns the row's _id as a long.
        if (this.dataValid && (cursor = this.cursor) != null && cursor.moveToPosition(i)) {
            return this.cursor.getLong(this.rowIdColumn);
        }
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            // An invalid cursor state or an unreachable position is reported to Logger5.fail, and
            // the method then returns null instead of a view.
            Logger5.fail("this should only be called when the cursor is valid");
            return null;
        }
        Cursor cursor = this.cursor;
        if (!cursor.moveToPosition(i)) {
            Logger5.fail(CollectionUtils2.concatWithInt(i, "couldn't move cursor to position "));
            return null;
        }
        // A recycled view is rebound in place. newView is called only when no view is offered.
        if (view == null) {
            view = newView(viewGroup);
        }
        bindView(view, this.cursor);
        return view;
    }
}
