package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Written from its caller, FragmentHolder's travelcard list: the row of one international travelcard
 * (radio button, identification input, divider), with the typed identification, the screen's view
 * model and the row-click callback (ClickDispatcher2 kind 12 hands it the row's position).
 */
public final class ClickableItemViewHolder extends ItemViewHolder4 {
    public final CardViews cardViews;
    public final MutableStateFlow purchaseFlow;
    public final TravelerTravelcardViewModel viewModel;
    public final Function1 onItemClick;

    public ClickableItemViewHolder(CardViews cardViews, MutableStateFlow purchaseFlow, TravelerTravelcardViewModel viewModel, Function1 onItemClick) {
        super(cardViews.root);
        this.cardViews = cardViews;
        this.purchaseFlow = purchaseFlow;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
    }
}
