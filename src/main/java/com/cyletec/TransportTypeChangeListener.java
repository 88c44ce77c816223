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
 * ClassCastException. The tree builds only kind 17 (PaymentMethodsFragment's payment-method
 * listener); the members of the other roles stand in TransportTypeChangeListenerLibrary, out of
 * the build.
 */
public final class TransportTypeChangeListener implements PaymentMethodsFragment2 {
   public final int kind;
   public Object target;

   public TransportTypeChangeListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onPaymentMethodSelected(PaymentMethodType paymentMethod) {
      ((PaymentMethodsFragment) this.target).getViewModel().selectPaymentMethod(paymentMethod, null);
   }

   /**
    * The shared credit-card row (kind 17, PaymentMethodsFragment, the guest purchase): the card
    * sheet, limited to the credit-card types the registration info allows (TransportTypeChangeListenerLibrary's
    * showAvailablePaymentMethods over the standing guest view model).
    */
   @Override
   public void onPaymentMethodClick() {
      PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this.target;
      ArrayList creditCardTypes = paymentMethodsFragment.getViewModel().getAllowedPaymentMethods().getCreditCardMethods();
      TicketPaymentFragment endView = new TicketPaymentFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("ARG_ALLOWED_CREDIT_CARD_TYPES", creditCardTypes);
      endView.setArguments(bundle);
      FragmentUtils.addFragment(paymentMethodsFragment, endView, TicketPaymentFragment.TAG);
   }
}
