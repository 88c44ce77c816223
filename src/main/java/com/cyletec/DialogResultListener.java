/*
 * Handles a fragment-result key and Bundle for a ManagePaymentMethodDialog and, when the result
 * matches, asks the fragment's view model to delete the payment method. Mode 0 reads the
 * simple-dialog result and compares it with the delete string resource id. Every other mode reads
 * the error-dialog result and compares it with 1. It always returns Unit.
 */
package com.cyletec;

import android.os.Bundle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogResultListener implements Function2 {
   public final ManagePaymentMethodDialog dialogFragment;
   public final int mode;

   public DialogResultListener(ManagePaymentMethodDialog fragment, int mode) {
      this.mode = mode;
      this.dialogFragment = fragment;
   }

   @Override
   public final Object invoke(Object key, Object result) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ManagePaymentMethodDialog fragment = this.dialogFragment;
      // Throws ClassCastException if key is not a String or result is not a Bundle.
      String requestKey = (String) key;
      Bundle bundle = (Bundle) result;
      switch (mode) {
         case 0: {
            String canonicalName = ManagePaymentMethodDialog.canonicalName;
            int deleteRes = StringResourceIds2.delete;
            // The stored int is compared with StringResourceIds2.delete, so only that exact value
            // triggers deletion; any other value leaves the payment method alone.
            if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == deleteRes) {
               ManagePaymentMethodViewModel viewModel = fragment.getViewModel();
               viewModel.deletePaymentMethod();
            }
            return unit;
         }
         case 1: {
            String canonicalName = ManagePaymentMethodDialog.canonicalName;
            // Deletion needs a value of exactly 1 under the error-dialog key.
            if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
               ManagePaymentMethodViewModel viewModel = fragment.getViewModel();
               viewModel.deletePaymentMethod();
            }
            return unit;
         }
         // Same check as mode 1, so modes 1 and any other non-zero value behave identically.
         default: {
            String canonicalName = ManagePaymentMethodDialog.canonicalName;
            if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
               ManagePaymentMethodViewModel viewModel = fragment.getViewModel();
               viewModel.deletePaymentMethod();
            }
            return unit;
         }
      }
   }
}
