package com.cyletec;

import androidx.core.os.BundleCompat;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal.http2.Http2Connection;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * One Function0 whose work is picked by kind. Each branch casts payload to its own type, so a kind
 * paired with the wrong payload throws ClassCastException.
 */
public final class DependencyProvider implements Function0
    {
    public final int kind;
    public final Object payload;

    public DependencyProvider(Object payload, int kind)
        {
        this.kind = kind;
        this.payload = payload;
        }

    @Override
    public final Object invoke()
        {
        int kind = this.kind;
        Object payload = this.payload;

        // Kinds 0 to 28 have their own branches. Any other value, negatives included, falls to the
        // default, which expects a StepByStepTicketingFragment.
        switch(kind)
            {
            case 0:
                {
                TravellerDetailsFragment fragment = (TravellerDetailsFragment) payload;

                String key = TravellerDetailsFragment.TAG;

                ServiceKey serviceKey = EasyRideViewModel.KEY;

                // requireContext throws IllegalStateException while the fragment is not attached,
                // so this must only be invoked once it is attached.
                Context context = fragment.requireContext();
                // Dereferencing the context throws NullPointerException on null before any lookup
                // runs.
                context.getClass();

                return (EasyRideViewModel) serviceKey.get(context);
                }

            case 1:
                {
                DispatcherFragment fragment = (DispatcherFragment) payload;

                String key = DispatcherFragment.TAG;

                ServiceKey serviceKey = DispatcherProvider.KEY;

                Context context = fragment.requireContext();
                context.getClass();

                // The provider is only resolved here. This branch always returns false whatever
                // the lookup yields.
                DispatcherProvider provider = (DispatcherProvider) serviceKey.get(context);

                provider.getClass();

                return Boolean.FALSE;
                }

            case 2:
                {
                ErrorDialogFragment dialog = (ErrorDialogFragment) payload;

                String key = ErrorDialogFragment.TAG;

                // The result bundle is set before dismissing, so whoever reads the dialog's result
                // finds 1 under "KEY_ERROR_DIALOG_RESULT".
                dialog.resultBundle = PrimitiveHelpers.newIntBundle(1, "KEY_ERROR_DIALOG_RESULT");

                // Unlike a plain dismiss, this does not throw when called after the host's state
                // has been saved.
                dialog.dismissAllowingStateLoss();

                return Unit.INSTANCE;
                }

            case 3:
                {
                ErrorView errorView = (ErrorView) payload;

                ErrorView.openErrorLogs(errorView);

                // Returns null, not Unit.
                return null;
                }

            case 4:
                {
                RecyclerView recyclerView = (RecyclerView) payload;

                recyclerView.U();

                return Unit.INSTANCE;
                }

            case 5:
                {
                PurchaseConfirmationFragment fragment = (PurchaseConfirmationFragment) payload;

                String key = PurchaseConfirmationFragment.TAG;

                Bundle bundle = fragment.requireArguments();
                bundle.getClass();

                // A missing argument, or one of another class, yields null. That case goes to the
                // log call instead of the cast.
                Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(bundle, "ARG_CONFIRMATION_DTO", PurchaseConfirmationDto.class);

                if (parcelableCompat != null)
                    {
                    return (PurchaseConfirmationDto) parcelableCompat;
                    }

                Logger2.log("Required value was null.");
                return null;
                }

            case 6:
                {
                TicketTripTypeFragment fragment = (TicketTripTypeFragment) payload;

                int stable = TicketTripTypeFragment.$stable;

                Context context = fragment.requireContext();
                context.getClass();

                PaymentRequest request = (PaymentRequest) PaymentRequest.KEY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                Analytics preferences1 = (Analytics) Analytics.defaultConfig.get(context);

                String fragmentTag = fragment.getFragmentTag();

                // The same view model class serves case 8. Only the last argument differs: 0 here,
                // 1 there.
                return new TicketTripTypeViewModel(request, client, preferences, preferences1, fragmentTag, context, fragment, 0);
                }

            case 7:
                {
                PrebookingSubtitleDialog dialog = (PrebookingSubtitleDialog) payload;

                int stable = PrebookingSubtitleDialog.$stable;

                Context context = dialog.requireContext();
                context.getClass();

                // The database and repository are built fresh on each invoke. The services below
                // come from context lookups.
                TravelerDatabase database = new TravelerDatabase(context);

                Object lock = TicketRepository.LOCK;

                TicketRepository repository = new TicketRepository(context, "OevgBalances");

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                String tripId = (String) ((PrebookingData) dialog.getPrebookingData()).tripId;

                ArrayList<PrebookingTraveler> prebookingTravelers = ((PrebookingData) dialog.getPrebookingData()).getTravelers();

                ArrayList<PrebookingTravelCard> travelCards = ((PrebookingData) dialog.getPrebookingData()).travelCards;

                String fromStation = (String) ((PrebookingData) dialog.getPrebookingData()).fromStation;

                String toStation = (String) ((PrebookingData) dialog.getPrebookingData()).toStation;

                String date = (String) ((PrebookingData) dialog.getPrebookingData()).date;

                String time = (String) ((PrebookingData) dialog.getPrebookingData()).time;

                // Case 27 builds a similar model but passes input data instead of destination,
                // date and time.
                return new PrebookingSubtitleViewModel(database, repository, provider, client, preferences, tripId, prebookingTravelers, travelCards, fromStation, toStation, date, time, dialog);
                }

            case 8:
                {
                TripTypeSelectionFragment fragment = (TripTypeSelectionFragment) payload;

                int stable = TripTypeSelectionFragment.$stable;

                Context context = fragment.requireContext();
                context.getClass();

                PaymentRequest request = (PaymentRequest) PaymentRequest.KEY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                Analytics preferences1 = (Analytics) Analytics.defaultConfig.get(context);

                String fragmentTag = fragment.getFragmentTag();

                return new TicketTripTypeViewModel(request, client, preferences, preferences1, fragmentTag, context, fragment, 1);
                }

            case 9:
                {
                NationalTicketingFragment fragment = (NationalTicketingFragment) payload;

                String key = NationalTicketingFragment.TAG;

                return fragment.createPresenter();
                }

            case 10:
                {
                ExternalTicketFragment fragment = (ExternalTicketFragment) payload;

                int stable = ExternalTicketFragment.$stable;

                Context context = fragment.requireContext();
                context.getClass();

                // requireArguments throws when the fragment was created without arguments.
                Bundle bundle = fragment.requireArguments();
                bundle.getClass();

                String ticketId = BundleUtils.getString("ARG_TICKET_ID", bundle);

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                return new DataProvider(ticketId, provider);
                }

            case 11:
                {
                FancyHorizontalTabLayout tabLayout = (FancyHorizontalTabLayout) payload;

                int stable = FancyHorizontalTabLayout.$stable;

                // Returns null when no LifecycleOwner is found for the view, so callers must
                // handle a missing scope.
                LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(tabLayout);

                if (lifecycleOwner != null)
                    {
                    return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    }

                return null;
                }

            case 12:
                {
                FancyVerticalTabLayout tabLayout = (FancyVerticalTabLayout) payload;

                int stable = FancyVerticalTabLayout.$stable;

                LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(tabLayout);

                if (lifecycleOwner != null)
                    {
                    return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    }

                return null;
                }

            case 13:
                // Seeds the id counter with the highest row id stored in the table.
                {
                EventRecordStore store = (EventRecordStore) payload;

                DatabaseProvider dbHolder = (DatabaseProvider) store.getHolder();

                String value = (String) store.getTableName();

                StringBuilder sql = new StringBuilder();

                // COALESCE turns the NULL that MAX gives on an empty table into 0. For stored ids
                // 3 and 7 the counter starts at 7; for no rows it starts at 0.
                sql.append("SELECT COALESCE(MAX(_id), 0) FROM ");
                sql.append(value);

                // getWritableDatabase opens or creates the database if needed, so this call may do
                // disk I/O.
                long max = dbHolder.getOpenHelper().getWritableDatabase().compileStatement(sql.toString()).simpleQueryForLong();

                return new AtomicLong(max);
                }

            case 14:
                {
                File file = (File) payload;

                // activeFiles is only touched under this lock. Removal uses the absolute path, so
                // it matches only entries stored in that same form.
                synchronized(SingleProcessDataStoreFactory.activeFilesLock)
                    {
                    SingleProcessDataStoreFactory.activeFiles.remove(file.getAbsolutePath());
                    }

                return Unit.INSTANCE;
                }

            case 17:
                {
                GuestProfileDialog dialog = (GuestProfileDialog) payload;

                String key = GuestProfileDialog.className;

                Bundle bundle = dialog.requireArguments();
                bundle.getClass();

                Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(bundle, "ARG_GUEST_PROFILE", GuestProfile.class);

                if (parcelableCompat != null)
                    {
                    GuestProfile profile = (GuestProfile) parcelableCompat;

                    // Bundle.getBoolean gives false when the key is absent.
                    boolean needsNameAndBirthdate = dialog.requireArguments().getBoolean("ARG_NEEDS_NAME_AND_BIRTHDATE");

                    return new GuestProfileContent(profile, needsNameAndBirthdate, dialog);
                    }

                Logger2.log("Required value was null.");
                return null;
                }

            case 18:
                {
                TicketPaymentFragment fragment = (TicketPaymentFragment) payload;

                String key = TicketPaymentFragment.canonicalName;

                Context context = fragment.requireContext();
                context.getClass();

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                // A new store is made per invoke, while the other services come from context
                // lookups.
                TicketConfigRepository store = new TicketConfigRepository(1, context);

                PaymentRequest request = (PaymentRequest) PaymentRequest.KEY.get(context);

                Analytics preferences = (Analytics) Analytics.defaultConfig.get(context);

                Tracker tracker = (Tracker) Tracker.DEFAULT_CONFIG.get(context);

                // requireActivity throws when the fragment is not attached to an activity.
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();

                return new PaymentMethodsViewModel(client, provider, store, request, preferences, tracker, activity);
                }

            case 19:
                {
                CreditCardPaymentFragment2 fragment = (CreditCardPaymentFragment2) payload;

                String key = CreditCardPaymentFragment2.canonicalName;

                List<Fragment> list = fragment.getParentFragmentManager().getFragments();

                ArrayList checkoutPaymentFragments = Utils.newArrayList(list);

                // Only CheckoutPaymentFragment entries of the parent manager's list are added, and
                // the last of them is returned.
                for(Object item : list)
                    {
                    if (item instanceof CheckoutPaymentFragment)
                        {
                        checkoutPaymentFragments.add(item);
                        }
                    }

                CheckoutPaymentFragment fragment1 = (CheckoutPaymentFragment) CollectionsKt.last(checkoutPaymentFragments);

                return (CheckoutPaymentFragment) fragment1;
                }

            case 20:
                {
                PaymentMethodsFragment fragment = (PaymentMethodsFragment) payload;

                String key = PaymentMethodsFragment.TAG;

                Context context = fragment.requireContext();
                context.getClass();

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                TicketConfigRepository store = new TicketConfigRepository(1, context);

                PaymentRequest request = (PaymentRequest) PaymentRequest.KEY.get(context);

                Analytics preferences = (Analytics) Analytics.defaultConfig.get(context);

                Tracker tracker = (Tracker) Tracker.DEFAULT_CONFIG.get(context);

                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();

                return new PaymentMethodsViewModel(client, provider, store, request, preferences, tracker, activity);
                }

            case 21:
                {
                GuestPurchaseProcessViewModel viewModel = (GuestPurchaseProcessViewModel) payload;

                // The value depends only on GuestPurchaseProcessViewModel.hashCode.
                int hashCode = viewModel.hashCode();

                return Ints.box(hashCode);
                }

            case 23:
                {
                ValueHolder holder = (ValueHolder) payload;

                return holder.getValue();
                }

            case 26:
                {
                InfosAndOffersView view = (InfosAndOffersView) payload;

                Function0 retryListener = view.errorRetryListener;

                // With no listener set nothing runs, but Unit is still returned.
                if (retryListener != null)
                    {
                    retryListener.invoke();
                    }
                return Unit.INSTANCE;
                }

            case 27:
                {
                PrebookingFragment fragment = (PrebookingFragment) payload;

                int stable = PrebookingFragment.$stable;

                Context context = fragment.requireContext();
                context.getClass();

                TravelerDatabase database = new TravelerDatabase(context);

                Object lock = TicketRepository.LOCK;

                TicketRepository repository = new TicketRepository(context, "OevgBalances");

                AccountTicketRepository provider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

                ApiClient client = (ApiClient) ApiClient.KEY.get(context);

                Cache preferences = (Cache) Cache.KEY.get(context);

                String tripId = (String) fragment.getPrebookingData().tripId;

                ArrayList<PrebookingTraveler> prebookingTravelers = fragment.getPrebookingData().getTravelers();

                ArrayList<PrebookingTravelCard> travelCards = fragment.getPrebookingData().travelCards;

                // Input data replaces the destination, date and time that case 7 passes.
                InputData inputData = fragment.getPrebookingData().getInputData();

                String fromStation = (String) fragment.getPrebookingData().fromStation;

                return new PrebookingViewModel(database, repository, provider, client, preferences, tripId, prebookingTravelers, travelCards, inputData, fromStation, fragment);
                }

            case 28:
                {
                InternationalReservationViewModel viewModel = (InternationalReservationViewModel) payload;

                Flow f0 = new ViewStateFlowFactory(viewModel.pendingError, 5);
                Flow f1 = viewModel.loadingState;
                Flow f2 = viewModel.offerStateFlow;

                return kotlinx.coroutines.flow.FlowKt.combine(f0, f1, f2, new CollectorConfig(4, null, 3));
                }

            default:
                {
                StepByStepTicketingFragment fragment = (StepByStepTicketingFragment) payload;

                String key = StepByStepTicketingFragment.TAG;

                return fragment.getViewModel();
                }
            }
        }
    }
