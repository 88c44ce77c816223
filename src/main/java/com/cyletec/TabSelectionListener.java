/*
 * Reacts to tab changes in two segmented tab layouts, picked by kind: 0 for the trip-type layout
 * in views.secondaryView, and any other value for the class layout in views.extraView. On
 * selection, when the owner's matching flag is set, it records a tracking click and applies the
 * choice to the ticket offers view model. When the flag is clear, nothing happens. Reselection and
 * unselection only reject a null tab.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout;

import java.util.Objects;

public final class TabSelectionListener implements TabListener {
	public final int kind;
	public final TabSelectionState owner;
	public final ItemViewBinding views;

	public TabSelectionListener(TabSelectionState state, ItemViewBinding views, int type) {
		this.kind = type;
		this.owner = state;
		this.views = views;
	}

	@Override
	public final void onTabReselected(TabEntry tab) {
		switch (this.kind) {
			case 0:
				Objects.requireNonNull(tab);
				return;
			default:
				Objects.requireNonNull(tab);
				return;
		}
	}

	@Override
	public final void onTabSelected(TabEntry tab) {
		switch (this.kind) {
			case 0:
				// Position 0 means "Einfach" and OUTWARD; any other position means "Retour" and
				// OUTWARD_AND_RETURN.
				SegmentedTabLayout segmentedTabLayout = (SegmentedTabLayout) this.views.secondaryView;
				Objects.requireNonNull(tab);
				TabSelectionState tabSelectionState = this.owner;
				ViewActionsHelper viewActionsHelper = tabSelectionState.viewModel;
				if (tabSelectionState.trackTravelType) {
					// The owner's viewModel is cast to TicketOffersFragment, so any other
					// implementation fails with ClassCastException.
					TicketOffersFragment ticketOffersFragment = (TicketOffersFragment) viewActionsHelper;
					((Tracker) ticketOffersFragment.trackerLazy.getValue()).trackClick(new TrackingClick(segmentedTabLayout.getSelectedTabPosition() == 0 ? "Einfach" : "Retour", new TrackingScreen("Billettoptionen", false, null, null, null, 30), null, null, null, 60));
					TicketOffersFragment ticketOffersFragment2 = (TicketOffersFragment) viewActionsHelper;
					// Only the trip type is passed; the second argument is null.
					ticketOffersFragment2.getViewModel().applySelection((segmentedTabLayout.getSelectedTabPosition() == 0 ? TicketTripTypeUi.OUTWARD : TicketTripTypeUi.OUTWARD_AND_RETURN), null);
					return;
				}
				return;
			default:
				// Position 0 means "2. Klasse" and SplitPosition.SECOND; any other position means
				// "1. Klasse" and FIRST.
				SegmentedTabLayout segmentedTabLayout2 = (SegmentedTabLayout) this.views.extraView;
				Objects.requireNonNull(tab);
				TabSelectionState tabSelectionState2 = this.owner;
				ViewActionsHelper viewActionsHelper2 = tabSelectionState2.viewModel;
				if (tabSelectionState2.trackClassChoice) {
					TicketOffersFragment ticketOffersFragment3 = (TicketOffersFragment) viewActionsHelper2;
					Tracker tracker = (Tracker) ticketOffersFragment3.trackerLazy.getValue();
					// Here the screen comes from the view model, whereas kind 0 builds a fixed
					// "Billettoptionen" screen.
					TrackingScreen screen = ticketOffersFragment3.getViewModel().getTrackingScreen();
					tracker.trackClick(new TrackingClick(segmentedTabLayout2.getSelectedTabPosition() == 0 ? "2. Klasse" : "1. Klasse", screen, null, null, null, 60));
					TicketOffersFragment ticketOffersFragment4 = (TicketOffersFragment) viewActionsHelper2;
					// Only the class is passed; the first argument is null.
					ticketOffersFragment4.getViewModel().applySelection(null, (segmentedTabLayout2.getSelectedTabPosition() == 0 ? SplitPosition.SECOND : SplitPosition.FIRST));
					return;
				}
				return;
		}
	}

	@Override
	public final void onTabUnselected(TabEntry tab) {
		switch (this.kind) {
			case 0:
				Objects.requireNonNull(tab);
				return;
			default:
				Objects.requireNonNull(tab);
				return;
		}
	}
}
