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

            default:
                {
                StepByStepTicketingFragment fragment = (StepByStepTicketingFragment) payload;

                String key = StepByStepTicketingFragment.TAG;

                return fragment.getViewModel();
                }
            }
        }
    }
