package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

/**
 * The indexes of TripDetailSupplier that no file of the tree builds (0 to 7 and 9 to 13), moved out of it as they stand;
 * this file stays out of the build.
 */
final class TripDetailSupplierLibrary implements Function0 {
    public final int index;
    public final ConnectionDetailFragment fragment;

    public TripDetailSupplierLibrary(ConnectionDetailFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                String str = ConnectionDetailFragment.canonicalClassName;
                Bundle bundle = this.fragment.requireArguments();
                Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(bundle, "ARG_DID_COME_FROM", DidComeFrom.class);
                Object didComeFrom = null;
                if (parcelableCompat != null) {
                    didComeFrom = (DidComeFrom) parcelableCompat;
                } else {
                    Logger2.warn("Required value was null.");
                }
                return didComeFrom;
            }
            case 1: {
                String str = ConnectionDetailFragment.canonicalClassName;
                boolean z = true;
                if (!(this.fragment.getDidComeFrom() instanceof DidComeFrom.SearchOnTripProposal) && !(this.fragment.getDidComeFrom() instanceof DidComeFrom.SearchOnTripConnection)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 2: {
                String str = ConnectionDetailFragment.canonicalClassName;
                StringUtils.putBoolean(((Analytics) this.fragment.preferencesLazy.getValue()).prefs, "KEY_SAVED_TRIP_COACH_MARKS_COMPLETED", true);
                return Unit.INSTANCE;
            }
            case 3: {
                String str = ConnectionDetailFragment.canonicalClassName;
                this.fragment.getTracker().trackClick(new TrackingClick("Verstanden", new TrackingScreen("Companion Coach Mark", true, null, null, null, 28), Collections.singletonMap("component_name", "primary button"), null, null, 56));
                return Unit.INSTANCE;
            }
            case 4: {
                String str = ConnectionDetailFragment.canonicalClassName;
                this.fragment.getTracker().trackClick(new TrackingClick("Dismiss", new TrackingScreen("Companion Coach Mark", true, null, null, null, 28), Collections.singletonMap("component_name", "random click"), null, null, 56));
                return Unit.INSTANCE;
            }
            case 5: {
                String str = ConnectionDetailFragment.canonicalClassName;
                StringUtils.putBoolean(((Analytics) this.fragment.preferencesLazy.getValue()).prefs, "KEY_CONNECTION_DETAIL_COACH_MARKS_COMPLETED", true);
                return Unit.INSTANCE;
            }
            case 6: {
                String str = ConnectionDetailFragment.canonicalClassName;
                this.fragment.getTracker().trackClick(new TrackingClick("Verstanden", new TrackingScreen("Verbindungsdetail Coach Mark", true, null, null, null, 28), Collections.singletonMap("component_name", "primary button"), null, null, 56));
                return Unit.INSTANCE;
            }
            case 7: {
                String str = ConnectionDetailFragment.canonicalClassName;
                this.fragment.getTracker().trackClick(new TrackingClick("Dismiss", new TrackingScreen("Verbindungsdetail Coach Mark", true, null, null, null, 28), Collections.singletonMap("component_name", "random click"), null, null, 56));
                return Unit.INSTANCE;
            }
            case 9: {
                String str = ConnectionDetailFragment.canonicalClassName;
                ConnectionDetailFragment owner = this.fragment;
                Context context = owner.requireContext();
                String appId = owner.getDidComeFrom().getAppId();
                DidComeFrom didComeFrom = owner.getDidComeFrom();
                ServiceKey serviceKey = TripServiceFactory.sharedConfig;
                TripServiceFactory serviceFactory = (TripServiceFactory) serviceKey.get(owner.requireContext());
                TicketConfigRepository travelDataStore = new TicketConfigRepository(1, Objects.requireNonNull(owner.requireContext()));
                boolean fromTripsRoot = owner.getSourceTag().equals(TripsRootFragment.CANONICAL_NAME);
                return new ConnectionDetailPresenter(context, appId, serviceFactory, didComeFrom, travelDataStore, fromTripsRoot, owner);
            }
            case 10: {
                String str = ConnectionDetailFragment.canonicalClassName;
                ServiceKey serviceKey = Analytics.defaultConfig;
                return (Analytics) serviceKey.get(this.fragment.requireContext());
            }
            case 11: {
                String str = ConnectionDetailFragment.canonicalClassName;
                Object systemService = this.fragment.requireContext().getSystemService("connectivity");
                return (ConnectivityManager) systemService;
            }
            case 12: {
                String str = ConnectionDetailFragment.canonicalClassName;
                ServiceKey serviceKey = Tracker.DEFAULT_CONFIG;
                return (Tracker) serviceKey.get(this.fragment.requireContext());
            }
            case 13: {
                List fragments = this.fragment.getParentFragmentManager().c.f();
                ArrayList dialogs = new ArrayList();
                for (Object obj : fragments) {
                    if (obj instanceof ListDialog) {
                        dialogs.add(obj);
                    }
                }
                Object found = null;
                for (Object obj : dialogs) {
                    if (Intrinsics.areEqual(((ListDialog) obj).requestCode, ConnectionDetailFragment.moreOptionsRequestKey)) {
                        found = obj;
                        break;
                    }
                }
                return (ListDialog) found;
            }
        }
        return null;
    }
}
