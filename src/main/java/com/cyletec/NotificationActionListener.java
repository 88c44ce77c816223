package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.NotificationAction;

import java.util.List;

/**
 * Stand-in written from its callers: the listener of the ticket summary rows (SummationAdapter,
 * PaymentItemViewHolder). Its implementations name the two callbacks differently
 * (TicketPurchaseConfirmationListener: onAction / onItemsChanged; TicketInfoPresenter:
 * onActionClicked / onOffersSelected) and the status box binds onStatusBoxClicked; each name
 * forwards to the other, so an implementation overrides one of each pair.
 */
public interface NotificationActionListener {

    default void onAction(NotificationAction action) {
        onActionClicked(action);
    }

    default void onActionClicked(NotificationAction action) {
        onAction(action);
    }

    default void onStatusBoxClicked(NotificationAction action) {
        onAction(action);
    }

    default void onItemsChanged(List items) {
        onOffersSelected(items);
    }

    default void onOffersSelected(List items) {
        onItemsChanged(items);
    }
}
