package com.cyletec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class TicketGroupViewHolder extends RecyclerView.ViewHolder {
    public final TicketSelectionGroupItemBinding binding;
    public final TicketOffersCallbacks listener;

    public TicketGroupViewHolder(TicketSelectionGroupItemBinding binding, TicketOffersCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Binds the group card (the adapter's full and partial binds call it; its other version,
     * TicketOptionGroupViewHolder, binds another card): the group's title, the option and price of
     * the selected offer (else of the option's preselected or first offer), and whether the card
     * is the selected one. A tap on the card selects that offer, as the offers fragment applies a
     * selection; the choose button of an option with several offers opens their selection.
     */
    public void bind(TicketGroupItem item) {
        TicketGroup group = item.getTicketGroup();
        TicketSelection selection = item.getTicketSelection();
        binding.title.setText(group.getTitle());
        binding.titleRadioButton.setChecked(selection != null);
        TicketOption option = null;
        for (TicketOption candidate : group.getOptions()) {
            if (option == null || (selection != null && candidate.getMatchingKey().equals(selection.getOptionKey()))) {
                option = candidate;
            }
        }
        TicketOffer offer = null;
        if (option != null) {
            String offerKey = selection != null && selection.getVariantKey() != null ? selection.getVariantKey() : option.getPreselected();
            for (TicketOffer candidate : option.getOffers()) {
                if (offer == null || candidate.getMatchingKey().equals(offerKey)) {
                    offer = candidate;
                }
            }
        }
        TextViewUtils.setTextOrHide(binding.mainline, option != null ? option.getTitle() : null);
        PriceModel price = offer != null ? offer.getPrice() : null;
        binding.currency.setText(price != null ? price.displayValue() : null);
        binding.price.setText(price != null ? price.formatAmount(false) : null);
        binding.chooseOffers.setVisibility(option != null && option.getOffers().size() >= 2 ? View.VISIBLE : View.GONE);
        TicketOffersFragment fragment = (TicketOffersFragment) listener;
        TicketOption shownOption = option;
        TicketOffer shownOffer = offer;
        binding.chooseOffers.setOnClickListener(v -> fragment.showOfferSelectionDialog(shownOption, shownOffer != null ? shownOffer.getMatchingKey() : null));
        binding.root.setOnClickListener(v -> {
            if (shownOption != null && shownOffer != null) {
                fragment.applySelection(new TicketSelection(group.getMatchingKey(), shownOption.getMatchingKey(), shownOffer.getMatchingKey()));
            }
        });
    }
}
