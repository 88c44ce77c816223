/*
 * Supplies one lazily built value for a TicketOffersFragment2, chosen by kind. Kinds 0 to 3 fetch
 * context-scoped instances through static holders, and kind 4 builds the presenter. Kinds 5 and 6
 * assemble purchase-process view-model factories for logged-in and guest users. Kinds 7 and 8 call
 * observeRefresh and return Unit, and any other kind opens an external link for the current
 * connection. Most kinds call requireContext, so invoke must run while the fragment is attached.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.ConnectionReferenceData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class LazyProviderFunction implements Function0 {
    /**
     * Chooses the branch of invoke; any value outside 0 to 8 runs the link-opening default.
     */
    public final int kind;
    public final TicketOffersFragment2 fragment;

    public LazyProviderFunction(TicketOffersFragment2 ticketOffersFragment2, int i) {
        this.kind = i;
        this.fragment = ticketOffersFragment2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TicketOffersFragment2 ticketOffersFragment2 = this.fragment;
        switch (i) {
            case 0:
                String str = TicketOffersFragment2.KEY_PREFIX;
                Context context0 = ticketOffersFragment2.requireContext();
                // getClass() serves as a null check and throws NullPointerException before the
                // holder lookup; the same pattern recurs in each case that uses the context.
                context0.getClass();
                // The account (the offers' presenter reads it as AccountManager).
                return AccountManager.HOLDER.get(context0);
            case 1:
                String str2 = TicketOffersFragment2.KEY_PREFIX;
                Context context1 = ticketOffersFragment2.requireContext();
                context1.getClass();
                return Cache.SERVICE_KEY.get(context1);
            case 2:
                String str3 = TicketOffersFragment2.KEY_PREFIX;
                Context context2 = ticketOffersFragment2.requireContext();
                context2.getClass();
                return Analytics.defaultConfig.get(context2);
            case 3:
                String str4 = TicketOffersFragment2.KEY_PREFIX;
                Context context3 = ticketOffersFragment2.requireContext();
                context3.getClass();
                return Tracker.DEFAULT_CONFIG.get(context3);
            case 4:
                String str5 = TicketOffersFragment2.KEY_PREFIX;
                return ticketOffersFragment2.createPresenter();
            case 5:
                String str6 = TicketOffersFragment2.KEY_PREFIX;
                Context requireContext = ticketOffersFragment2.requireContext();
                requireContext.getClass();
                ApiClient backendServiceClient = ApiClient.serviceLocator.get(requireContext);
                // The logged-in factory also gets a TravelerDatabase, a TicketRepository created
                // with "OevgBalances" and the login-state lazy, none of which the guest factory in
                // case 6 receives.
                AccountTicketRepository locationProvider = AccountTicketRepository.FACTORY.get(requireContext);
                TravelerDatabase network2 = new TravelerDatabase(requireContext);
                TicketRepository dataSource2 = new TicketRepository(requireContext, "OevgBalances");
                TicketConfigRepository travelDataStore = new TicketConfigRepository(1, requireContext);
                PaymentRequest paymentRequest = PaymentRequest.SERVICE_KEY.get(requireContext);
                // Reading the lazies here forces their initialisation on first invoke, and the
                // casts assume they hold a Cache and an Analytics.
                Object value = ticketOffersFragment2.loginStateLazy.getValue();
                Cache appPreferences22 = (Cache) value;
                Object value2 = ticketOffersFragment2.tabStateLazy.getValue();
                Analytics appPreferences32 = (Analytics) value2;
                Tracker tracker2 = ticketOffersFragment2.getTracker();
                // requireActivity throws if the fragment is not attached to an activity;
                // requireNonNull only adds a second check on its result.
                return new LoggedInPurchaseProcessViewModel.Factory(backendServiceClient, locationProvider, network2, dataSource2, travelDataStore, paymentRequest, appPreferences22, appPreferences32, tracker2, Objects.requireNonNull(ticketOffersFragment2.requireActivity()));
            case 6:
                String str7 = TicketOffersFragment2.KEY_PREFIX;
                Context requireContext2 = ticketOffersFragment2.requireContext();
                requireContext2.getClass();
                ApiClient backendServiceClient2 = ApiClient.serviceLocator.get(requireContext2);
                AccountTicketRepository locationProvider2 = AccountTicketRepository.FACTORY.get(requireContext2);
                TicketConfigRepository travelDataStore2 = new TicketConfigRepository(1, requireContext2);
                PaymentRequest paymentRequest2 = PaymentRequest.SERVICE_KEY.get(requireContext2);
                Object value3 = ticketOffersFragment2.tabStateLazy.getValue();
                Analytics appPreferences33 = (Analytics) value3;
                Tracker tracker3 = ticketOffersFragment2.getTracker();
                return new GuestPurchaseProcessViewModel.Factory(backendServiceClient2, locationProvider2, travelDataStore2, paymentRequest2, appPreferences33, tracker3, Objects.requireNonNull(ticketOffersFragment2.requireActivity()));
            case 7:
                String str8 = TicketOffersFragment2.KEY_PREFIX;
                ticketOffersFragment2.observeRefresh();
                return unit;
            case 8:
                String str9 = TicketOffersFragment2.KEY_PREFIX;
                ticketOffersFragment2.observeRefresh();
                return unit;
            default:
                String str10 = TicketOffersFragment2.KEY_PREFIX;
                TicketOffersViewModel viewModel = ticketOffersFragment2.getViewModel();
                Context requireContext3 = ticketOffersFragment2.requireContext();
                requireContext3.getClass();
                // The resource string is used as a format pattern, which String.format fills with
                // from station, to station, from date and from time, in that order.
                String string = requireContext3.getString(StringResourceIds2.ipv_absprung_url);
                string.getClass();
                ConnectionReferenceData connectionReferenceData = viewModel.getConnectionReferenceData();
                if (connectionReferenceData != null) {
                    String format = String.format(string, Arrays.copyOf(new Object[]{connectionReferenceData.getFromStation(), connectionReferenceData.getToStation(), connectionReferenceData.getFromDate(), connectionReferenceData.getFromTime()}, 4));
                    // The click is tracked only when reference data exists, and before the URL is
                    // cleaned and opened.
                    ticketOffersFragment2.getTracker().trackClick(new TrackingClick("transit.example", new TrackingScreen("Billettoptionen", false, null, null, null, 30), null, null, null, 60));
                    // Trims surrounding whitespace and removes every double quote from the
                    // formatted text before the scheme check.
                    String replace = StringsKt.replace(StringsKt.trim(format).toString(), "\"", "", false);
                    if (!StringsKt.contains(replace, "://", false)) {
                        replace = "http://".concat(replace);
                    }
                    // ACTION_VIEW lets the system pick an app to handle the link.
                    ticketOffersFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(replace)));
                    return unit;
                }
                // Without reference data this branch logs and then returns null rather than Unit.
                Logger2.error("Required value was null.");
                return null;
        }
    }
}
