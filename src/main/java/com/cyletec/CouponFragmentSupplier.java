/*
 * Zero-argument function bound to an AddCouponFragment. Its mode picks what invoke produces. Mode
 * 0 builds an AddCouponController from the fragment's context and its ARG_COUPON request. Any
 * other mode returns the fragment's ARG_ALLOW_DUPLICATES flag.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto;
import kotlin.jvm.functions.Function0;

public final class CouponFragmentSupplier implements Function0 {
   public final int mode;
   public final AddCouponFragment fragment;

   public CouponFragmentSupplier(AddCouponFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.mode) {
      case 0:
         String canonicalName = AddCouponFragment.CANONICAL_NAME;
         Context context = this.fragment.requireContext();
         context.getClass();
         Bundle arguments = this.fragment.requireArguments();
         arguments.getClass();
         ApiClient apiClient = ApiClient.PROVIDER.get(context);
         // The repository is created under the name "Coupons".
         TicketRepository dataSource = new TicketRepository(context, "Coupons");
         Parcelable parcelable = (Parcelable)BaseState.getParcelableCompat(arguments, "ARG_COUPON", CouponRequestDto.class);
         // When ARG_COUPON is absent, an error is reported and invoke returns null instead of a
         // controller.
         if (parcelable != null) {
            CouponRequestDto request = (CouponRequestDto)parcelable;
            result = new AddCouponController(apiClient, dataSource, request, this.fragment);
         } else {
            canonicalName = "Required value was null.";
            Logger5.reportError(canonicalName);
            result = null;
         }

         return result;
      default:
         canonicalName = AddCouponFragment.CANONICAL_NAME;
         // getBoolean yields false when the key is absent; the value is returned boxed.
         boolean allowDuplicates = this.fragment.requireArguments().getBoolean("ARG_ALLOW_DUPLICATES");
         return allowDuplicates;
      }
   }
}
