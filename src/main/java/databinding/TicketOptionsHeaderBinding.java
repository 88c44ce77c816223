package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;

/**
 * Views of view_ticket_options_header, merged into the TicketOptionsHeaderView that inflates it:
 * the collapsed and expanded title lines (ConnectionTitleLineView: text and leading icon), the sub
 * and extra lines and the loading indicator.
 */
public final class TicketOptionsHeaderBinding implements ViewBinding {

    private final ViewGroup rootView;
    public final ConnectionTitleLineView collapsedMainLine;
    public final View expandedContent;
    public final View loadingIndicator;
    public final TextView ticketOptionExtraline;
    public final ConnectionTitleLineView ticketOptionMainline;
    public final TextView ticketOptionSubline;

    private TicketOptionsHeaderBinding(ViewGroup rootView, ConnectionTitleLineView collapsedMainLine, View expandedContent,
            View loadingIndicator, TextView ticketOptionExtraline, ConnectionTitleLineView ticketOptionMainline,
            TextView ticketOptionSubline) {
        this.rootView = rootView;
        this.collapsedMainLine = collapsedMainLine;
        this.expandedContent = expandedContent;
        this.loadingIndicator = loadingIndicator;
        this.ticketOptionExtraline = ticketOptionExtraline;
        this.ticketOptionMainline = ticketOptionMainline;
        this.ticketOptionSubline = ticketOptionSubline;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TicketOptionsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_ticket_options_header, parent);
        return bind(parent);
    }

    public static TicketOptionsHeaderBinding bind(ViewGroup rootView) {
        int id = R.id.collapsedMainLine;
        ConnectionTitleLineView collapsedMainLine = ViewBindings.findChildViewById(rootView, id);
        if (collapsedMainLine != null) {
            id = R.id.expandedContent;
            View expandedContent = ViewBindings.findChildViewById(rootView, id);
            if (expandedContent != null) {
                id = R.id.loadingIndicator;
                View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
                if (loadingIndicator != null) {
                    id = R.id.ticketOptionExtraline;
                    TextView ticketOptionExtraline = ViewBindings.findChildViewById(rootView, id);
                    if (ticketOptionExtraline != null) {
                        id = R.id.ticketOptionMainline;
                        ConnectionTitleLineView ticketOptionMainline = ViewBindings.findChildViewById(rootView, id);
                        if (ticketOptionMainline != null) {
                            id = R.id.ticketOptionSubline;
                            TextView ticketOptionSubline = ViewBindings.findChildViewById(rootView, id);
                            if (ticketOptionSubline != null) {
                                return new TicketOptionsHeaderBinding(rootView, collapsedMainLine, expandedContent,
                                        loadingIndicator, ticketOptionExtraline, ticketOptionMainline,
                                        ticketOptionSubline);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
