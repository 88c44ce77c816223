package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class serves many roles; kind records which one an instance was built for, and each method
 * casts target to the type that role needs, so calling a method from another role fails with a
 * ClassCastException.
 */
public final class TransportTypeChangeListener implements ScriptRunner, ValueTransform, PaymentMethodsFragment2, InstanceSupplier, ValueConsumer, ChangeListener {
   public static TransportTypeChangeListener instance;
   public static final Object LOCK = new Object();
   public final int kind;
   public Object target;

   public TransportTypeChangeListener(ServiceHandle handle) {
      this.kind = 6;
      Guards.checkNotNull(handle);
      this.target = handle;
   }

   /**
    * Every entry is stored under the same key, RegisteredService.class, so each one replaces the
    * previous one: the map keeps only the last entry iterated, and an empty set leaves it empty.
    */
   public TransportTypeChangeListener(Set entries) {
      this.kind = 0;
      this.target = new HashMap();

      for (ServiceEntry entry : (Set<ServiceEntry>) entries) {
         HashMap services = (HashMap) this.target;
         entry.getClass();
         services.put(RegisteredService.class, entry.instance);
      }

   }

   public TransportTypeChangeListener(long timeMillis, String timeZoneId) {
      this.kind = 7;
      Calendar calendar = Calendar.getInstance();
      calendar.getTimeZone().setID(timeZoneId);
      calendar.setTimeInMillis(timeMillis);
      this.target = calendar;
   }

   public TransportTypeChangeListener(ArrayList items) {
      this.kind = 22;
      this.target = Collections.unmodifiableList(items);
   }

   public TransportTypeChangeListener(int kind, Context context) {
      this.kind = kind;
      switch (kind) {
         case 26:
            // Mode 0 is MODE_PRIVATE. Every kind other than 26 gets a PreferenceStore instead.
            SharedPreferences preferences = context.getSharedPreferences("io.piano.android.consents", 0);
            preferences.getClass();
            this.target = preferences;
            return;
         default:
            PreferenceStore store = new PreferenceStore(context, false);
            this.target = store;
      }
   }

   public TransportTypeChangeListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public TransportTypeChangeListener(int kind) {
      this.kind = kind;
      switch (kind) {
         case 5:
            this.target = new AtomicReference(null);
            return;
         case 7:
            Calendar calendar = Calendar.getInstance();
            calendar.getClass();
            this.target = calendar;
            return;
         // Kind 20 leaves target null.
         case 20:
            return;
         case 21:
            this.target = androidx.compose.runtime.d.i(Boolean.FALSE);
            return;
      }
   }

   @Override
   public void accept(Object value) {
      SlotOps.set((AtomicSlot) this.target, (Releasable) value);
   }

   @Override
   public Object apply(Object value) {
      switch (this.kind) {
         case 15:
            Object[] args = (Object[]) value;
            // Kind 15 needs exactly three arguments. Any other length is reported and yields null.
            if (args.length == 3) {
               value = ((TripleFunction) this.target).apply2(args[0], args[1], args[2]);
            } else {
               Logger4.reportSizeMismatch(args.length, "Array of size 3 expected but got ");
               value = null;
            }

            return value;
         case 16:
            List list = (List) value;
            // Sorts the caller's list in place and returns that same list.
            Collections.sort(list, (Comparator) this.target);
            return list;
         default:
            // The zipper gets the value wrapped in a one-element array, and a null result throws a
            // NullPointerException.
            Object result = ((ValueTransform) ((ZipSource) this.target).zipper).apply(new Object[]{value});
            Objects.requireNonNull(result, "The zipper returned a null value");
            return result;
      }
   }

   @Override
   public void onPaymentMethodSelected(PaymentMethodType paymentMethod) {
      ((PaymentMethodsFragment) this.target).getViewModel().selectPaymentMethod(paymentMethod, null);
   }

   @Override
   public void confirmBiometricPurchase() {
      ParkAndRailLoggedInPurchaseProcessViewModel viewModel = ((PurchaseConfirmationFragment2) this.target).getViewModel();
      viewModel.logAction("confirmPurchaseBiometrically()");
      // The BiometricAuthentication step leaves the history before the state moves to Confirmed.
      viewModel.stateHistory.remove(ClassRefs.INSTANCE.kotlinClass(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.class));
      viewModel.setState(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE);
   }

   @Override
   public Object get() {
      AppContext context = (AppContext) ((ServiceHolder) this.target).delegate;
      context.getClass();
      ServiceFactory factory = ServiceFactory.INSTANCE;
      return ServiceFactory.create(context);
   }

    @Override
    public void showAuthError(String errorMessage) {
        errorMessage.getClass();
        PurchaseConfirmationFragment2 fragment = (PurchaseConfirmationFragment2) this.target;
        // The resolvable variant (VXA-7021) has no cancel label. Both dialogs use the same request
        // key, so the same result handler receives them.
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment2.REQUEST_KEY_BIOMETRICS_ABORTED, new UiError(
                        new Text(StringResourceIds.label_auth_failed_resolvable, null),
                        new Text(errorMessage, 6, null),
                        "VXA-7021",
                        null,
                        112
                ),
                StringResourceIds.label_settings,
                0,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                8184
        ), ErrorDialogFragment.TAG);
    }

    @Override
    public void showAuthFailure(String errorMessage) {
        errorMessage.getClass();
        PurchaseConfirmationFragment2 fragment = (PurchaseConfirmationFragment2) this.target;
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment2.REQUEST_KEY_BIOMETRICS_ABORTED, new UiError(
                        new Text(StringResourceIds.label_auth_failed, null),
                        new Text(errorMessage, 6, null),
                        "VXA-7020",
                        null,
                        112
                ),
                StringResourceIds.label_settings,
                StringResourceIds.label_cancel,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                8176
        ), ErrorDialogFragment.TAG);
    }

    @Override
    public void showAvailablePaymentMethods() {
        PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) target;
        PaymentMethodRegistrationInfoDto info = paymentMethodsFragment.getViewModel().state.availablePaymentMethodsInfo;
        // The info must already be loaded; otherwise this throws the uninitialized-property error.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("availablePaymentMethodsInfo");
            throw null;
        }
        List paymentMethods = info.paymentMethods;
        EmptyItems roles = EmptyItems.INSTANCE;
        // With an empty role list, the allowed card types come from the payment methods alone.
        ArrayList creditCardTypes = new AllowedPaymentMethodsPerRole(paymentMethods, roles).creditCardTypes();
        TicketPaymentFragment endView = new TicketPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_ALLOWED_CREDIT_CARD_TYPES", IndexedSet.toSerializable(creditCardTypes));
        endView.setArguments(bundle);
        FragmentUtils.addFragment(paymentMethodsFragment, endView, TicketPaymentFragment.TAG);
    }

    @Override
    public void setSelectedTypes(Set selectedTypes) {
        selectedTypes.getClass();
        DepartureTableDetailFragment departureTableDetailFragment = (DepartureTableDetailFragment) target;
        MutableStateFlow attachmentsState = departureTableDetailFragment.getViewModel().attachmentsState;
        attachmentsState.getClass();
        attachmentsState.setValue(selectedTypes);
    }
}
