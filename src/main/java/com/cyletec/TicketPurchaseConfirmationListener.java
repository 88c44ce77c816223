/*
 * Forwards notification actions from a purchase confirmation sheet to the action itself, together
 * with a fixed tracking screen. The target is cast to PurchaseConfirmationFragment2 for kind 0 and
 * to PurchaseConfirmationFragment3 for any other kind. Item changes only null-check the list.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;

import java.util.List;

public final class TicketPurchaseConfirmationListener implements NotificationActionListener {
  public final int kind;
  public final BaseBottomSheetDialogFragment target;

  public TicketPurchaseConfirmationListener(BaseBottomSheetDialogFragment purchaseConfirmationFragment, int kind) {
    this.kind = kind; this.target = purchaseConfirmationFragment; }

  @Override
  public final void onAction(NotificationAction action) {
    int kind = this.kind;
    // action.getClass() throws on a null action before any cast, and a target of the wrong class
    // for its kind throws ClassCastException.
    BaseBottomSheetDialogFragment purchaseConfirmationFragment = target; action.getClass();
    switch (kind) { case 0: action.perform((PurchaseConfirmationFragment2) purchaseConfirmationFragment, new TrackingScreen("Information Kauf bestätigen", false, null, null, null, 30)); break; default: action.perform((PurchaseConfirmationFragment3) purchaseConfirmationFragment, new TrackingScreen("Information Kauf bestätigen", false, null, null, null, 30)); break; }
  }

  @Override
  public final void onItemsChanged(List items) {
    int kind = this.kind;
    items.getClass(); }
}
