/*
 * Supplies lazily computed values for RefundFormFragment, one behaviour per kind: arguments read
 * from the fragment's bundle, flags derived from the ticket in refundCodeRes, the
 * RefundFormViewModel, and a tracker. Each case reads fragment state at invoke time, so it must
 * run once the fragment has arguments and a context; requireArguments and requireContext throw
 * otherwise. The default case unwraps ARG_TICKET and case 3 unwraps ARG_REFUND_OPTIONS; each logs
 * through Logger5.i and returns null when its parcel is missing.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.model.TicketType;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier implements Function0 {
  public final int kind;
  public final RefundFormFragment fragment;

  public ArgumentSupplier(RefundFormFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Case 0 reads ARG_GPID through BundleReader.h. Cases 1 and 2 read fields of the ticket, and
    // case 4 fetches the Tracker.
    switch (kind) {
      case  0:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          return BundleReader.h("ARG_GPID",fragment.requireArguments());
        }
      case 1:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          // True only when the ticket's type is PARKING; a null value in refundCodeRes makes the
          // field access throw.
          return ((TicketDto) fragment.refundCodeRes.getValue()).ticketType == TicketType.PARKING;
        }
      case 2:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          return ((TicketDto) fragment.refundCodeRes.getValue()).b2b;
        }
      case 3:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          Context context = fragment.requireContext();
          // Unboxing the value means refundRequestRes must hold a non-null Boolean here.
          boolean refundRequest = (Boolean) fragment.refundRequestRes.getValue();
          String reasonTitle = (String) fragment.refundReasonTitle.getValue();
          // Form files go in a refundForm folder under the external cache directory. The result of
          // mkdir is ignored, so an existing folder does not stop the view model from being built.
          File file = new File(fragment.requireContext().getExternalCacheDir(), "refundForm");
          file.mkdir();
          TicketDto ticketDto = (TicketDto) fragment.refundCodeRes.getValue();
          RefundOptionsDto refundOptionsDto = (RefundOptionsDto) BundleCompat.getParcelable(
              fragment.requireArguments(), "ARG_REFUND_OPTIONS", RefundOptionsDto.class);
          if (refundOptionsDto != null) {
            return new RefundFormViewModel(
                fragment,
                refundRequest,
                reasonTitle,
                file, ticketDto, refundOptionsDto,
                (AccountTicketRepository) AccountTicketRepository.FACTORY.get(context),
                (PaymentRequest) PaymentRequest.t.a(context),
                ((Cache) Cache.c.a(context)).j(),
                (ApiClient) ApiClient.serviceLocator.a(context));
          }
          Logger5.i("Required value was null.");
          return null;
        }
      case 4:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          return (Tracker) Tracker.DEFAULT_CONFIG.a(fragment.requireContext());
        }
      case 5:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          // Bundle.getBoolean yields false when ARG_IS_ESAV_ALLOWED is absent.
          return fragment.requireArguments().getBoolean("ARG_IS_ESAV_ALLOWED");
        }
      default:
        {
          String canonicalName = RefundFormFragment.CANONICAL_NAME;
          TicketDto ticketDto = (TicketDto) BundleCompat.getParcelable(
              fragment.requireArguments(), "ARG_TICKET", TicketDto.class);
          if (ticketDto != null) {
            return ticketDto;
          }
          Logger5.i("Required value was null.");
          return null;
        }
    }
  }
}
