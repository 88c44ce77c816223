package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog;
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionTextDto;
import ch.sbb.mobile.android.vnext.common.model.ExternalLink;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Routes clicks for many screens through one listener. kind picks the branch, and target and arg
 * must have the types that branch casts to, or the click throws ClassCastException. Any kind
 * outside 0 to 28 falls to the default branch.
 */
public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickHandler3(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Reports the item's value with false as the second argument.
            // Kinds 11-14 and 19: the travel card rows of TicketingListAdapter (TicketsListener =
            // TravelCardActionHandler). 11: a SwissPass subscription row (its contract id is not
            // carried by the item yet: null opens the subscriptions overview).
            case 11: { final var target_ = (AboViewHolder) target; final var arg_ = (SwissPassAbo) arg;
            target_.listener.onSwissPassAboClicked(arg_.getTitle(), null); break; }
            // 13: the delete button of a card entered by hand: a fare network card by its id, else
            // the national card.
            case 13: { final var target_ = (AboViewHolder) target; final var arg_ = (ManualAbo) arg;
            if (arg_.fareNetworkCardId != null) {
                target_.listener.onDeleteFareNetworkAbo(arg_.fareNetworkCardId, arg_.getTitle());
            } else {
                target_.listener.onDeleteAllPasses(arg_.getTitle());
            } break; }
            // 12: the half-fare plus row: its balance detail once activated, else its activation
            // (the opener is not on TicketsListener: the tickets list's handler holds it).
            case 12: { final var target_ = (AboViewHolder) target; final var arg_ = (HalfFarePlusAbo) arg;
            ((TravelCardActionHandler) target_.listener).onOevgPacketClicked(arg_.getTitle(), arg_.packetId, arg_.activated, arg_.contractState, arg_.validFrom); break; }
            // 14 (a fare network card logged in at its network: no version says what it does) does
            // nothing yet.
            case 14:
                break;
            // 19: the delete icon of an international card.
            case 19: { final var target_ = (InternationalViewHolder) target; final var arg_ = (InternationalCardItem) arg;
            target_.listener.onDeleteInternationalTravelCard(arg_.travelcardId, arg_.type, arg_.title); break; }
            // 21: a ticket row of the refund form's ticket picker (TicketingListAdapter mode 6), back
            // from ClickHandler3Library: the picked ticket's id goes to the form under
            // REQUEST_CODE_TICKET before the picker closes.
            case 21: { final var target_ = (TicketSelectionViewHolder) target; final var arg_ = (TicketItem) arg;
            TicketSelectionFragment dialog = (TicketSelectionFragment) target_.listener.fragment;
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TICKET_ID", arg_.ticketDto.getTicketId());
            dialog.getParentFragmentManager().setFragmentResult("REQUEST_CODE_TICKET", bundle);
            dialog.dismissAllowingStateLoss(); break; }
            case 22: { final var target_ = (TicketViewHolder) target; final var arg_ = (TicketItem2) arg;
            target_.callbacks.onTicketGroupClicked(arg_.groupId, arg_.showTicketGroupDetails); break; }
            // Kinds 5, 6 and 26: the connection detail rows (ConnectionDetailAdapter's transport hint,
            // section and transfer clicks), back from ClickHandler3Library.
            case 5: { final var target_ = (ConnectionCardListener) target; final var arg_ = (ActionTextDto) arg;
            target_.showListDialog(arg_.getActions()); break; }
            case 6: { final var target_ = (SectionViewHolder) target; final var arg_ = (ConnectionCardListener) arg;
            int bindingAdapterPosition = target_.getBindingAdapterPosition();
            // -1 is RecyclerView.NO_POSITION. The click is dropped while the holder is not bound
            // to an adapter position.
            if (bindingAdapterPosition != -1) {
                arg_.onItemClicked(bindingAdapterPosition);
            } break; }
            case 26: { final var target_ = (ConnectionCardListener) target; final var arg_ = (TransferItem) arg;
            // The walk map of the transfer: its ROKAS leg identifier, titled with the transfer label.
            target_.showLegDetails(arg_.rokasLegIdentifier, arg_.transferData.labelText); break; }
            // 23: the change screen's "edit route" button (TimetableChangeFragment), back from
            // ClickHandler3Library: the route's create screen, with the header as shared element.
            case 23: { final var target_ = (TimetableChangeFragment) target; final var arg_ = (TimetableChangeBinding) arg;
            target_.replaceWithTransitions(CommuteCreateFactory.create(target_.getViewModel().route), CommuteCreateFragment.Companion.getCanonicalName(), CollectionsKt.listOf(arg_.header), target_.getParentFragmentManager(), R.id.fragmentContainer); break; }
            // 1: the day history's report-problem row, back from ClickHandler3Library: the problem
            // report over the day's trips.
            case 1: { final var target_ = (ReportProblemViewHolder) target; final var arg_ = (ReportProblemItem) arg;
            EasyRideHistoryListener holder = target_.listener;
            List value = arg_.journeys;
            EasyRideDayHistoryFragment easyRideDayHistoryFragment = (EasyRideDayHistoryFragment) holder;
            EasyRideReportFragment easyRideReportFragment = new EasyRideReportFragment();
            Bundle bundle = new Bundle();
            // The report screen reads its journeys from ARG_JOURNEYS, so the list is copied into
            // an ArrayList that a Bundle can hold.
            bundle.putParcelableArrayList("ARG_JOURNEYS", ListConversionsKt.toArrayList(value));
            easyRideReportFragment.setArguments(bundle);
            FragmentUtils.showDialog(easyRideDayHistoryFragment, easyRideReportFragment, EasyRideReportFragment.keyPrefix); break; }
            // 10: the day history's summary row, back from ClickHandler3Library: the day's detail
            // screen, with the header as shared element.
            case 10: { final var target_ = (InvoiceViewHolder) target; final var arg_ = (InvoiceItem) arg;
            EasyRideHistoryListener holder = target_.listener;
            InvoiceDetailDto invoice = arg_.invoice;
            EasyRideDayHistoryFragment easyRideDayHistoryFragment = (EasyRideDayHistoryFragment) holder;
            EasyRideDayHistoryDetailFragment easyRideDayHistoryDetailFragment = new EasyRideDayHistoryDetailFragment();
            Bundle bundle = new Bundle();
            // The detail screen reads its invoice from ARG_INVOICE_DETAIL_DTO.
            bundle.putParcelable("ARG_INVOICE_DETAIL_DTO", invoice);
            easyRideDayHistoryDetailFragment.setArguments(bundle);
            String detailTag = EasyRideDayHistoryDetailFragment.Companion.getTAG();
            ViewBinding viewBinding = easyRideDayHistoryFragment.getBinding();
            easyRideDayHistoryFragment.replaceWithTransitions(easyRideDayHistoryDetailFragment, detailTag, CollectionsKt.listOf(((EasyRideDayHistoryBinding) viewBinding).header), easyRideDayHistoryFragment.getParentFragmentManager(), R.id.fragmentContainer); break; }
            default: { final var target_ = (ItemActionListener) target; final var arg_ = (ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.TravelerListItem) arg;
            final long travelerId = arg_.getId();
            TravelerListFragment travelerListFragment = (TravelerListFragment) target_.fragment;
            TravelerDetailFragment travelerDetailFragment = new TravelerDetailFragment();
            Bundle bundle = new Bundle();
            // The detail screen reads the traveler from ARG_TRAVELER_ID as a long.
            bundle.putLong("ARG_TRAVELER_ID", travelerId);
            travelerDetailFragment.setArguments(bundle);
            String detailName = TravelerDetailFragment.Companion.getCANONICAL_NAME();
            String listName = TravelerListFragment.CLASS_NAME;
            ViewBinding viewBinding = travelerListFragment.getBinding();
            travelerListFragment.replaceWithTransitions(travelerDetailFragment, detailName, CollectionsKt.listOf(((FragmentTravelerListBinding) viewBinding).header), travelerListFragment.getParentFragmentManager(), R.id.fragmentContainer); break; }
        }
    }
}
