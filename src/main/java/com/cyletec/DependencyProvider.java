/*
 * Produces, on each invoke, a value chosen by the kind code from the payload object it was built
 * with. Kind 2 attaches a result bundle to an error dialog, dismisses it and returns Unit. Kinds
 * 6, 18 and 20 look up services from the payload fragment's context and return a
 * ViewModelProvider.Factory that captures them. Kind 10 returns a DataProvider for one account
 * ticket, and any other kind returns the view model a StepByStepTicketingFragment already holds.
 * Nothing is cached, so every invoke repeats the lookups and builds a new factory or provider.
 */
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
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DependencyProvider implements Function0
    {
    /**
     * Selects the branch in invoke. Only 2, 6, 10, 18 and 20 have their own cases; every other
     * value, 0 included, takes the default branch.
     */
    public final int kind;
    /**
     * Must be the type that the kind's branch casts it to, for example an ErrorDialogFragment for
     * kind 2, or invoke throws ClassCastException.
     */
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

        switch(kind)
            {
            case 2:
                {
                ErrorDialogFragment dialog = (ErrorDialogFragment) payload;

                String key = ErrorDialogFragment.TAG;

                // Stored on the dialog before dismissal starts, so the bundle built from the value
                // 1 and the KEY_ERROR_DIALOG_RESULT key is already in place while the dialog is
                // being dismissed.
                dialog.resultBundle = PrimitiveHelpers.newIntBundle(1, "KEY_ERROR_DIALOG_RESULT");

                // Unlike dismiss, this does not throw if the fragment's state has already been
                // saved; the dismissal may then be lost when that state is restored.
                dialog.dismissAllowingStateLoss();

                return Unit.INSTANCE;
                }

            case 6:
                {
                TicketTripTypeFragment fragment = (TicketTripTypeFragment) payload;


                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the factory can only be built while it is; the getClass call that follows
                // acts as a null check.
                Context context = fragment.requireContext();
                context.getClass();

                // Each service comes from its own keyed lookup on the same context. They are read
                // once here and shared by every view model this factory creates.
                PaymentRequest request = PaymentRequest.KEY.get(context);

                ApiClient client = ApiClient.KEY.get(context);

                Cache preferences = Cache.KEY.get(context);

                Analytics preferences1 = Analytics.defaultConfig.get(context);

                // Read now rather than when create runs; it is null when the fragment was added
                // without a tag.
                String fragmentTag = fragment.getTag();

                // The trip-type container's view model is the international ticketing state; each
                // creation gets its own saved-state handle from the creation extras.
                return new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                        return (T) new InternationalTicketingState(request, client, preferences, preferences1, fragmentTag, context, SavedStateHandleSupport.createSavedStateHandle(extras));
                    }
                };
                }

            case 10:
                {
                ExternalTicketFragment fragment = (ExternalTicketFragment) payload;


                Context context = fragment.requireContext();
                context.getClass();

                // requireArguments throws IllegalStateException when the fragment has no argument
                // bundle, so a missing bundle fails here rather than when the ticket ID is read.
                Bundle bundle = fragment.requireArguments();
                bundle.getClass();

                // The ID comes from the ARG_TICKET_ID entry of the fragment arguments and is fixed
                // into the returned provider.
                String ticketId = BundleUtils.getString("ARG_TICKET_ID", bundle);

                AccountTicketRepository provider = AccountTicketRepository.FACTORY.get(context);

                return new DataProvider(ticketId, provider);
                }

            case 18:
                {
                TicketPaymentFragment fragment = (TicketPaymentFragment) payload;

                String key = TicketPaymentFragment.Companion.getCanonicalName();

                Context context = fragment.requireContext();
                context.getClass();

                ApiClient client = ApiClient.KEY.get(context);

                AccountTicketRepository provider = AccountTicketRepository.FACTORY.get(context);

                // Unlike the other services, this repository is constructed fresh on every invoke
                // instead of being fetched by key.
                TicketConfigRepository store = new TicketConfigRepository(1, context);

                PaymentRequest request = PaymentRequest.KEY.get(context);

                Analytics preferences = Analytics.defaultConfig.get(context);

                Tracker tracker = Tracker.DEFAULT_CONFIG.get(context);

                // Fails with IllegalStateException when the fragment is detached from its
                // activity, before any factory is returned.
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();

                // The guest purchase process the fragment reads (GuestPurchaseProcessViewModel, the
                // activity-scoped ScopedViewModelLazy's class). That lazy hands its factory no creation
                // extras, so the view model gets a fresh saved-state handle.
                return new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel(client, provider, store, request, preferences, tracker, new androidx.lifecycle.SavedStateHandle());
                    }
                };
                }

            case 20:
                {
                // Built the same way as kind 18, except that a PaymentMethodsFragment payload
                // supplies the context and activity.
                PaymentMethodsFragment fragment = (PaymentMethodsFragment) payload;

                String key = PaymentMethodsFragment.TAG;

                Context context = fragment.requireContext();
                context.getClass();

                ApiClient client = ApiClient.KEY.get(context);

                AccountTicketRepository provider = AccountTicketRepository.FACTORY.get(context);

                TicketConfigRepository store = new TicketConfigRepository(1, context);

                PaymentRequest request = PaymentRequest.KEY.get(context);

                Analytics preferences = Analytics.defaultConfig.get(context);

                Tracker tracker = Tracker.DEFAULT_CONFIG.get(context);

                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();

                // The guest purchase process the fragment reads (GuestPurchaseProcessViewModel, the
                // activity-scoped ScopedViewModelLazy's class). That lazy hands its factory no creation
                // extras, so the view model gets a fresh saved-state handle.
                return new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel(client, provider, store, request, preferences, tracker, new androidx.lifecycle.SavedStateHandle());
                    }
                };
                }

            default:
                {
                // Reached by every kind that has no case of its own.
                StepByStepTicketingFragment fragment = (StepByStepTicketingFragment) payload;

                String key = StepByStepTicketingFragment.TAG;

                // Returns the fragment's existing view model instead of a factory, so the caller
                // gets an instance rather than a way to create one.
                return fragment.getViewModel();
                }
            }
        }
    }
