/*
 * Suspend lambda that applies each ViewState of the add-coupon screen to its views. On Error it
 * dismisses any error dialog already shown with the screen's error request code, re-enables the
 * input, ends the button's loading state and shows a new error dialog. Loading disables the input
 * and starts the button's loading state, and Success re-enables the input and ends loading. create
 * stores the emitted state in a fresh instance, and invoke runs it at once.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PromoCodeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The ViewState being handled, set by create before invokeSuspend reads it.
    */
   public Object state;
   public final AddCouponFragment fragment;
   public final AddCouponBinding binding;

   public PromoCodeStateCollector(AddCouponFragment fragment, AddCouponBinding binding, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final Continuation create(Object obj, Continuation completion) {
      PromoCodeStateCollector state = new PromoCodeStateCollector(this.fragment, this.binding, completion);
      state.state = obj;
      return (Continuation)state;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each emission gets its own instance, so one emission's state cannot overwrite another's;
      // invokeSuspend's return value is dropped and Unit is returned.
      PromoCodeStateCollector collector = (PromoCodeStateCollector)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ViewState state = (ViewState)this.state;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      if (state instanceof ViewState.Error) {
         List fragments = this.fragment.getParentFragmentManager().getFragments();
         ArrayList errorDialogs = CollectionUtils2.newArrayList(fragments);
         Iterator fragmentIterator = fragments.iterator();

         // Adds each ErrorDialogFragment among the parent manager's fragments to errorDialogs.
         while(fragmentIterator.hasNext()) {
            Object element = fragmentIterator.next();
            if (element instanceof ErrorDialogFragment) {
               errorDialogs.add(element);
            }
         }

         // Dismiss an error dialog already shown for this request before showing a new one.
         ErrorDialogFragment existingErrorDialog = null;
         Iterator dialogIterator = errorDialogs.iterator();

         while(dialogIterator.hasNext()) {
            Object dialog = dialogIterator.next();
            // areEqual also matches when both codes are null; only the first matching dialog is
            // taken.
            if (Intrinsics.areEqual(((ErrorDialogFragment)dialog).requestCode, AddCouponFragment.Companion.getREQUEST_CODE_ERROR_DIALOG())) {
               existingErrorDialog = (ErrorDialogFragment) dialog;
               break;
            }
         }

         if (existingErrorDialog != null) {
            // dismissAllowingStateLoss does not throw when the fragment manager has already saved
            // its state, unlike dismiss.
            existingErrorDialog.dismissAllowingStateLoss();
         }

         AddCouponBinding errorBinding = this.binding;
         // The input and the button go back to their idle state so another code can be entered.
         errorBinding.inputLayout.setEnabled(true);
         MaterialButton confirmButton = errorBinding.confirmButton;
         TransitionHelper2.setLoading(confirmButton, false, 0, false, 6);
         String tag = ErrorDialogFragment.TAG;
         // The new dialog carries the exception's UiError and the promo-code label, is tracked
         // under its own screen name and is added under ErrorDialogFragment.TAG.
         FragmentUtils.addFragment(this.fragment, TypeSystemContext.newErrorDialog(AddCouponFragment.Companion.getREQUEST_CODE_ERROR_DIALOG(), ((ViewState.Error)state).getException().toUiError(), 0, 0, 0,  (this.fragment).getString(StringResourceIds2.label_promocode), null, null,  false, new TrackingScreen("Promo-Code ungültig", false, null, null, null, 30), null, 7132), ErrorDialogFragment.TAG);
         return Unit.INSTANCE;
      }

      if (state instanceof ViewState.Loading) {
         AddCouponFragment loadingFragment = this.fragment;
         String canonicalName = AddCouponFragment.CANONICAL_NAME;
         // Loading and Success take the binding from the fragment's getBinding(), while the Error
         // branch uses the binding given to the constructor.
         ViewBinding loadingViewBinding = loadingFragment.getBinding();
         AddCouponBinding loadingBinding = (AddCouponBinding)loadingViewBinding;
         // Disabling the input while loading keeps the code from being edited during the request.
         loadingBinding.inputLayout.setEnabled(false);
         MaterialButton loadingButton = loadingBinding.confirmButton;
         TransitionHelper2.setLoading(loadingButton, true, 0, false, 6);
         return Unit.INSTANCE;
      }

      if (state instanceof ViewState.Success) {
         AddCouponFragment successFragment = this.fragment;
         String canonicalName = AddCouponFragment.CANONICAL_NAME;
         ViewBinding successViewBinding = successFragment.getBinding();
         AddCouponBinding successBinding = (AddCouponBinding)successViewBinding;
         SbbTextInputLayout inputLayout = successBinding.inputLayout;
         inputLayout.setEnabled(true);
         MaterialButton successButton = successBinding.confirmButton;
         String text = inputLayout.getText();
         // hasText is false for null or empty text and true for "ab"; it is passed as setLoading's
         // fourth argument.
         boolean hasText = !(text == null || text.length() == 0);

         TransitionHelper2.setLoading(successButton, false, 0, hasText, 2);
         return Unit.INSTANCE;
      }

      // Any other ViewState reaches Assertions.unreachable() and then returns null.
      Assertions.unreachable();
      return null;
   }
}
