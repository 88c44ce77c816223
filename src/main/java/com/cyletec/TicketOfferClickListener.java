/*
 * Click handler shared by the controls of one ticket option group row; kind fixes which action a
 * click triggers, and each action reaches the screen through the row holder's callbacks cast to
 * TicketOffersFragment. The actions are saving first class as the travel setting, choosing a
 * selection for the group, opening an information or offer-selection dialog, launching a coroutine
 * on the fragment's view lifecycle, and reloading offer groups on the IO dispatcher. The casts
 * assume the callbacks are always that fragment.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class TicketOfferClickListener implements View.OnClickListener {
 public final int kind;
 public final TicketOptionGroupViewHolder holder;

 public TicketOfferClickListener(TicketOptionGroupViewHolder ticketOptionGroupViewHolder, int i) {
  this.kind = i;
  this.holder = ticketOptionGroupViewHolder;
 }

 public final void onClick(View view) {
  int i = this.kind;
  String str = null;
  TicketOptionGroupViewHolder ticketOptionGroupViewHolder = this.holder;
  switch (i) {
   case 0:
    TicketOptionCallbacks ticketOptionCallbacks = ticketOptionGroupViewHolder.callbacks;
    // Kind 0 saves FIRST as the travel class, with null as the first argument to
    // saveTravelSettings.
    SplitPosition travelClass = SplitPosition.FIRST;
    TicketOffersFragment ofc = (TicketOffersFragment) ticketOptionCallbacks;
    ofc.getClass();
    travelClass.getClass();
    ofc.getViewModel().saveTravelSettings(null, travelClass);
    return;
   case 1:
    // Kind 1 acts only while no option is selected in the row; otherwise the click is ignored.
    if (ticketOptionGroupViewHolder.selectedOption == null) {
     TicketOptionCallbacks callbacks = ticketOptionGroupViewHolder.callbacks;
     TicketOptionGroup group = ticketOptionGroupViewHolder.group;
     // Reading group before it is set throws UninitializedPropertyAccessException; the throw null
     // after it is never reached.
     if (group == null) {
      Intrinsics.throwUninitializedPropertyAccessException("group");
      throw null;
     }
     TicketSelection selection = group.a();
     TicketOffersFragment fragment = (TicketOffersFragment) callbacks;
     fragment.getClass();
     TicketOffersViewModel viewModel = fragment.getViewModel();
     viewModel.getClass();
     // The group's own selection is stored in g0 before the search below, so g0 keeps it even when
     // a different selection is applied.
     viewModel.g0 = selection;
     LinkedHashSet previousSelections = viewModel.f0;
     previousSelections.getClass();
     // Take the first earlier selection that ranks above the group's own selection.
     Iterator iterator = CollectionUtils3.r0(previousSelections).iterator();
     while (iterator.hasNext()) {
      TicketSelection candidate = viewModel.X((TicketSelection) iterator.next());
      if (selection.d(candidate) > 0) {
       selection = candidate;
       break;
      }
     }
     // If no earlier selection wins, the group's own selection is the one applied.
     viewModel.y0(selection);
     View itemView = ticketOptionGroupViewHolder.itemView;
     itemView.getClass();
     CharSequence labelText = ticketOptionGroupViewHolder.binding.D.getText();
     String suffix = ticketOptionGroupViewHolder.itemView.getContext().getString(StringResourceIds3.accessibility_label_selected_yes);
     // The spoken text is the row label and the localized "selected" suffix joined by one space.
     String string = labelText + " " + suffix;
     Context context = itemView.getContext();
     context.getClass();
     // The announcement is posted only when accessibility is on, so it runs on a later turn of the
     // UI thread after the selection change.
     if (AccessibilityUtils.isAccessibilityEnabled(context)) {
      AccessibilityManager accessibilityManager = AccessibilityUtils.getAccessibilityManager(context);
      itemView.post(new CampaignEvent(true, accessibilityManager, itemView, context, string));
      return;
     }
     return;
    }
    return;
   case 2:
    // Kind 2 sends the click to the parent callbacks while the row shows details; otherwise it
    // opens an information dialog for the details model drawn from the selected offer, and does
    // nothing when no offer is selected or no model is found.
    if (ticketOptionGroupViewHolder.showDetails) {
     ((TicketOffersFragment) ticketOptionGroupViewHolder.callbacks).getParentCallbacks().s();
    } else {
     TicketOffer offer = ticketOptionGroupViewHolder.selectedOffer;
     if (offer != null) {
      TicketSummationTravelerDetailsModel tripSummationDetails = (TicketSummationTravelerDetailsModel) CollectionUtils3.V(offer.f.a);
      if (tripSummationDetails != null) {
       TicketOptionCallbacks ticketOptionCallbacks2 = ticketOptionGroupViewHolder.callbacks;
       List headers = tripSummationDetails.offerInformationIds;
       int titleLocalizationId = StringResourceIds3.ticket_offer_summation_info_sheet_title;
       ((TicketOffersFragment) ticketOptionCallbacks2).showInformationDialog(titleLocalizationId, headers);
      }
     }
    }
    return;
   case 3:
    // Kind 3 opens the selection dialog at the selected option, or at the group's first option
    // when none is selected.
    TicketOption defaultSelection = ticketOptionGroupViewHolder.selectedOption;
    if (defaultSelection == null) {
     TicketOptionGroup ticketOptionGroup = ticketOptionGroupViewHolder.group;
     if (ticketOptionGroup != null) {
      defaultSelection = (TicketOption) ticketOptionGroup.d.get(0);
     } else {
      Intrinsics.throwUninitializedPropertyAccessException("group");
      throw null;
     }
    }
    TicketOptionCallbacks ticketOptionCallbacks3 = ticketOptionGroupViewHolder.callbacks;
    TicketOffer offer2 = ticketOptionGroupViewHolder.selectedOffer;
    if (offer2 != null) {
     // The second dialog argument stays null when no offer is selected.
     str = offer2.a;
    }
    ((TicketOffersFragment) ticketOptionCallbacks3).showOfferSelectionDialog(defaultSelection, str);
    return;
   case 4:
    // Kind 4 launches SuspendTask in the scope m1d.n derives from the fragment's view lifecycle
    // owner, with an empty context and default start.
    TicketOffersFragment ofc2 = (TicketOffersFragment) ticketOptionGroupViewHolder.callbacks;
    LifecycleOwner owner = ofc2.getViewLifecycleOwner();
    owner.getClass();
    BuildersKt.launch(m1d.n(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(ofc2, null, 26));
    return;
   default:
    // Any other kind reloads offer groups only when the current selection's a is non-null, passing
    // the current trip type and travel class filters; the request runs on the IO dispatcher in the
    // view model's scope, so it is cancelled when the view model is cleared.
    TicketOffersViewModel ticketOffersViewModel = ((TicketOffersFragment) ticketOptionGroupViewHolder.callbacks).getViewModel();
    String str2 = ((TicketSelection) ticketOffersViewModel.currentSelection.a.getValue()).a;
    if (str2 != null) {
     TripTypeFilter tripTypeFilter = (TripTypeFilter) ticketOffersViewModel.tripTypeState.getValue();
     SplitPosition travelClassFilter = (SplitPosition) ticketOffersViewModel.travelClassState.getValue();
     CoroutineScope scope = ViewModelKt.getViewModelScope(ticketOffersViewModel);
     CoroutineDispatcher service = Dispatchers.getIO();
     OfferGroupRequestCoroutine task = new OfferGroupRequestCoroutine(ticketOffersViewModel, str2, tripTypeFilter, travelClassFilter, null, 1);
     BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, task);
     return;
    }
    return;
  }
 }
}
