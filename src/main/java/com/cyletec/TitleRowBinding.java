package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Binding of a title row: the row root (firstView) and its title text (secondView); viewType tells
 * the layouts apart (3 a section header whose root is the text itself). Written from its caller
 * (TicketingListAdapter).
 */
public final class TitleRowBinding implements ViewBinding {
    public final View firstView;
    public final TextView secondView;
    public final int viewType;
    public final TextView title;
    /** Null in the one-line rows. */
    public final TextView subtitle;

    public TitleRowBinding(View root, TextView title, int viewType) {
        this(root, null, title, viewType);
    }

    /**
     * The two-line rows of MultiTypeAdapter (0 an emergency number, 1 a number plate, 2 a
     * traveler): a title with a subtitle below it.
     */
    public TitleRowBinding(View root, TextView subtitle, TextView title, int viewType) {
        this.firstView = root;
        this.secondView = title;
        this.viewType = viewType;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** Inflates the tickets list header row without attaching it to parent. */
    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tickets_header, parent, false);
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            return new TitleRowBinding(view, title, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.firstView;
    }
}
