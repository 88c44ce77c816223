/*
 * Runs one of several actions for a ValidTicketListFragment, chosen by the id fixed at
 * construction. Ids 0, 1, 7, 8 and 9 and any unlisted id return an object the fragment needs: its
 * parent fragment, a ProviderFactory, a service taken from a holder, or a SwissPassRequest. Ids 2
 * to 6 do UI work, tracking, refreshing, opening a page or launching a coroutine, and return Unit.
 * Every branch reads the fragment when invoked, not when constructed.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.swisspass.LinkCardCoroutine;
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class TabActionHandler implements Function0 {
   public final int actionId;
   public final ValidTicketListFragment fragment;

   public TabActionHandler(ValidTicketListFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      Unit unit = Unit.INSTANCE;
      ValidTicketListFragment fragment = this.fragment;
      Object result;
      switch(actionId) {
      default: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         // requireContext throws IllegalStateException if the fragment is not attached, which
         // applies to every branch that calls it.
         Context context = fragment.requireContext();
         context.getClass();
         // Any id outside 0 to 9 lands here; the request takes the dialog's current
         // SwissPassManager plus freshly fetched services and a new TravelerDatabase, with the
         // final flag false.
         result = new SwissPassRequest((SwissPassManager)fragment.getDialog().getValue(), ApiClient.HOLDER.get(context), Cache.HOLDER.get(context), new TravelerDatabase(context), AccountManager.HOLDER.get(context), false);
         break;
      }
      case 9: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         ServiceKey holder = Tracker.HOLDER;
         Context context = fragment.requireContext();
         context.getClass();
         // Ids 7, 8 and 9 each return the instance their holder supplies for this context.
         result = (Tracker)holder.get(context);
         break;
      }
      case 8: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         ServiceKey holder = AccountManager.HOLDER;
         Context context = fragment.requireContext();
         context.getClass();
         result = (AccountManager)holder.get(context);
         break;
      }
      case 7: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         ServiceKey holder = SwissPassManager.HOLDER;
         Context context = fragment.requireContext();
         context.getClass();
         result = (SwissPassManager)holder.get(context);
         break;
      }
      case 6: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         // Asks the view model to refresh with the flag true; the result is Unit whatever the
         // refresh does.
         fragment.getSwissPassViewModel().getValue().refresh(true);
         result = unit;
         break;
      }
      case 5: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         fragment.getTracker().trackClick(new TrackingClick("FAQ SwissPass", new TrackingScreen("Billette & Abos gültig", false, null, null, null, 30), null, null, null, 60));
         String string = fragment.getString(StringResources.url_swisspass_faq);
         string.getClass();
         // Strips quotes and adds a scheme when the configured URL has none.
         String url = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
         Uri uri = Uri.parse(!StringsKt.contains(url, "://", false) ? "http://".concat(url) : url);
         // Opens the URL with a generic VIEW intent, so whichever app handles the scheme shows the
         // page.
         fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
         result = unit;
         break;
      }
      case 4: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         // The click is tracked before loading starts, and the activation screen view is tracked
         // after.
         fragment.getTracker().trackClick(new TrackingClick("Jetzt einrichten", new TrackingScreen("Billette & Abos gültig", false, null, null, null, 30), null, null, null, 60));
         fragment.getSwissPassViewModel().getValue().startLoading();
         fragment.getTracker().trackScreen(new TrackingScreen("Swisspass aktivieren", false, null, null, null, 30), null);
         result = unit;
         break;
      }
      case 3: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         fragment.getTracker().trackClick(new TrackingClick("SwissPass-Karte hinzufügen", new TrackingScreen("Billette & Abos gültig", false, null, null, null, 30), null, null, null, 60));
         SwissPassViewModel viewModel = fragment.getSwissPassViewModel().getValue();
         CoroutineScope scope = AppScope.scope;
         CoroutineDispatcher dispatcher = Dispatchers.getIO();
         // Linking runs in AppScope.scope on the IO dispatcher; Unit is returned at once without
         // waiting for it.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LinkCardCoroutine(viewModel, null));
         result = unit;
         break;
      }
      case 2: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         fragment.getTracker().trackClick(new TrackingClick("Mit SwissPass-Login anmelden", new TrackingScreen("Billette & Abos gültig", false, null, null, null, 30), null, null, null, 60));
         // Launched with an empty context, so the coroutine runs with AppScope.scope's own
         // context; 12 is passed through to CoroutineDispatchLambda unchanged.
         BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineDispatchLambda(fragment, null, 12));
         result = unit;
         break;
      }
      case 1: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         Context context = fragment.requireContext();
         context.getClass();
         // Four TicketRepository instances are built on the same context but with different names,
         // so each reads its own store.
         result = new ProviderFactory(AccountTicketRepository.FACTORY.get(context), new TicketRepository(context, "TicketGroupInfo"), ApiClient.HOLDER.get(context), new TravelerDatabase(context), EasyRideViewModel.PROVIDER.get(context), AccountManager.HOLDER.get(context), AppPreferences.HOLDER.get(context), new TicketRepository(context, "FareNetworkTravelCards"), new TicketRepository(context, "InternationalTravelcards"), new TicketRepository(context, "OevgBalances"), context);
         break;
      }
      case 0: {
         ValidTicketListFragment.Companion companion = ValidTicketListFragment.Companion;
         Fragment parentFragment = fragment.getParentFragment();
         // Throws NullPointerException when the fragment has no parent and ClassCastException when
         // the parent is not a TicketsAndTravelcardsFragment.
         parentFragment.getClass();
         result = (TicketsAndTravelcardsFragment)parentFragment;
         break;
      }
      }

      return result;
   }
}
