/*
 * Sends a click on the connection detail screen to one of three fragment actions, picked by the
 * integer given at construction, so one listener class can serve several views. Action 0 starts
 * calendar export and action 1 wraps the work in a TripDetailSupplier run through showHintOrRun.
 * Any other value opens a new connection detail fragment for the selected trip with a
 * shared-element transition, then records the click.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import androidx.viewbinding.ViewBinding;

public final class TimetableClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value other than 0 or 1 takes the default branch.
     */
    public final int action;
    public final ConnectionDetailFragment fragment;

    public TimetableClickListener(ConnectionDetailFragment connectionDetailFragment, int i) {
        this.action = i;
        this.fragment = connectionDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ConnectionDetailFragment connectionDetailFragment = this.fragment;
        switch (i) {
            case 0:
                String tag = ConnectionDetailFragment.canonicalClassName;
                connectionDetailFragment.onCalendarExportClicked();
                return;
            case 1:
                String tag2 = ConnectionDetailFragment.canonicalClassName;
                connectionDetailFragment.showHintOrRun(new TripDetailSupplier(connectionDetailFragment, 8));
                return;
            default:
                String tag3 = ConnectionDetailFragment.canonicalClassName;
                ConnectionDetailFragment connectionDetailFragment2 = this.fragment;
                // The selected trip is read from the view model's state at click time; if none is
                // selected, the click does nothing.
                TripDto tripDto = (TripDto) connectionDetailFragment2.getViewModel().selectedTrip.state.getValue();
                if (tripDto != null) {
                    // The new fragment is built from the trip's meta id, the current search
                    // context and the source of the current DidComeFrom.
                    ConnectionDetailFragment tripFragment = ViewFinder.newInstance(new DidComeFrom.SearchOnTripProposal(tripDto.meta.id, connectionDetailFragment2.getViewModel().searchContext, connectionDetailFragment2.getDidComeFrom().getSource()));
                    String str = ConnectionDetailFragment.canonicalClassName;
                    ViewBinding viewBinding = connectionDetailFragment2.binding;
                    // The header view becomes the shared element of the transition; the cast
                    // requires the binding to be a ConnectionDetailViews.
                    BaseBindingFragment.replaceWithTransitions(connectionDetailFragment2, tripFragment, str, TransitionHelper.sharedElements(((ConnectionDetailViews) viewBinding).header), null, 0, 48);
                    // Tracking runs only after the fragment has been replaced, and only when a
                    // trip was selected.
                    connectionDetailFragment2.trackClick(new SwitchFunction2(16));
                }
                return;
        }
    }
}
