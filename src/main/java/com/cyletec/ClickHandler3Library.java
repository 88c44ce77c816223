package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The kinds of ClickHandler3 that only rows which stay out of the build use, moved out of it as they
 * stand: 11-14 (the TicketAboItemViewHolder abo rows, which nothing constructs) and 15-18
 * (TicketOptionGroupViewHolder.kt, another version) and 23 (TimetableChangeFragment.kt, which nothing
 * opens); this file stays out of the build.
 */
final class ClickHandler3Library implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickHandler3Library(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 11: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboItem) arg;
            String subtitle = arg_.subtitle;
            // A null subtitle is replaced by fallbackSubtitle, so the callback receives the
            // fallback instead of null.
            target_.callbacks.onAboClicked(arg_.title, subtitle == null ? arg_.fallbackSubtitle : subtitle); break; }
            case 12: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboOevgItem) arg;
            // The packet id is built from contractId and contractPositionId in that order.
            target_.callbacks.onOevgAboClicked(arg_.title, new OevgPacketId(arg_.contractId, arg_.contractPositionId), arg_.activated, arg_.state, arg_.validFrom); break; }
            case 13: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboLinkItem) arg;
            target_.callbacks.onAboLinkClicked(arg_.link, arg_.title); break; }
            case 14: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboManualGlobalItem) arg;
            target_.callbacks.onManualAboClicked(arg_.title); break; }
            case 15: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (CouponItem) arg;
            TicketOptionCallbacks callbacks = target_.callbacks;
            String id = arg_.id;
            TicketOffersFragment ticketOffersFragment = (TicketOffersFragment) callbacks;
            TicketOffersViewModel viewModel = ticketOffersFragment.getViewModel();
            List<String> couponCodes = viewModel.couponCodes;
            // Only a coupon code already applied is removed. Removing it resets the catalogue and
            // reloads offers. An unknown id changes nothing.
            if (couponCodes.contains(id)) {
                couponCodes.remove(id);
                viewModel.resetCatalogue();
                viewModel.reloadOffers(false);
            } break; }
            case 16: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (TicketOption) arg;
            TicketOptionCallbacks callbacks = target_.callbacks;
            TicketOffer ticketOffer = target_.selectedOffer;
            ((TicketOffersFragment) callbacks).showOfferSelectionDialog(arg_, ticketOffer != null ? ticketOffer.offerId : null); break; }
            case 17: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (OptionGroupSection) arg;
            ((TicketOffersFragment) target_.callbacks).showInformationDialog(StringResourceIds.label_categories, CollectionsKt.listOf(arg_.categories)); break; }
            case 18: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (ReservationHint) arg;
            TicketOffersFragment ticketOffersFragment = (TicketOffersFragment) target_.callbacks;
            FragmentUtils.addFragment(ticketOffersFragment, new ReservationInfoDialog(), ReservationInfoDialog.TAG); break; }
            case 23: { final var target_ = (TimetableChangeFragment) target; final var arg_ = (TimetableChangeBinding) arg;
            String tag = TimetableChangeFragment.tag;
            String canonicalName = CommuteCreateFragment.canonicalName;
            BaseBindingFragment.replaceWithTransitions(target_, CommuteCreateFactory.create(((TimetableChangeViewModel) target_.viewModel.getValue()).route), CommuteCreateFragment.canonicalName, CollectionsKt.listOf(arg_.transitionView), null, 0, 48); break; }
        }
    }
}
