/*
 * Serves as one click listener for several screens: the constructor stores a target object and a
 * type number, and onClick casts the target to the class that type expects and runs that screen's
 * click action. Each case returns straight after its action, so only one branch runs per click. A
 * type with no case throws IllegalStateException, and a target of the wrong class fails its cast.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView;
import ch.sbb.mobile.android.vnext.common.views.myride.MyRideProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHeaderView;
import ch.sbb.mobile.android.vnext.main.MainActivity;

import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ClickDispatcher2 implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickDispatcher2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 5:
                ErrorDialogFragment errorDialogFragment = (ErrorDialogFragment) this.target;
                String str3 = ErrorDialogFragment.TAG;
                // Stores the result bundle built from 2 and the result key before the dismiss,
                // then dismisses even if the fragment state has already been saved.
                errorDialogFragment.resultBundle = PrimitiveHelpers.bundleOf(2, "KEY_ERROR_DIALOG_RESULT");
                errorDialogFragment.dismissAllowingStateLoss();
                return;
            case 9:
                FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) this.target;
                // Finish-on-dismiss is turned off first, since this branch finishes the activity
                // itself below.
                fingerprintDialogFragment.setShouldFinishOnDismiss(false);
                PaymentMethodViewHolder paymentMethodViewHolder = fingerprintDialogFragment.getBinding();
                // The progress bar is shown only while the view binding still exists.
                if (paymentMethodViewHolder != null) {
                    ((ProgressBar) paymentMethodViewHolder.extraView).setVisibility(0);
                }
                FingerprintLogger fingerprintLogger = fingerprintDialogFragment.fingerprintUIHelper;
                // Both lateinit properties must be set before this click; an unset one throws
                // UninitializedPropertyAccessException and nothing after it runs.
                if (fingerprintLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fingerprintUIHelper");
                    throw null;
                }
                fingerprintLogger.logStop();
                Activity fingerprintListener = fingerprintDialogFragment.fingerprintListener;
                if (fingerprintListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fingerprintListener");
                    throw null;
                }
                // Result code 0 is Activity.RESULT_CANCELED; the host activity then closes.
                fingerprintListener.setResult(0);
                fingerprintListener.finish();
                return;
            case 12:
                ClickableItemViewHolder clickableItemViewHolder = (ClickableItemViewHolder) this.target;
                // The holder's absolute adapter position is read at click time and handed to the
                // item click callback.
                clickableItemViewHolder.onItemClick.invoke(clickableItemViewHolder.getAbsoluteAdapterPosition());
                return;
            case 22:
                // The touch timetable introduction's continue button (OnboardingFragment, step one).
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                String str21 = OnboardingFragment.TAG;
                // The page state is the view model's onboarding row; completed is its done flag.
                ViewModelState viewModelState = onboardingFragment.getViewModel().pendingRefresh;
                // A null row counts as not done.
                if (viewModelState != null ? viewModelState.done : false) {
                    // (The task launched here in the view's lifecycle scope, SuspendTaskContinuation2 kind 20
                    // over the fragment, stands in no version and nothing tells what it did.)
                    return;
                } else {
                    // Flag 0 pops back to the entry with this tag without popping that entry
                    // itself; only then is the view model told the page closed.
                    onboardingFragment.getParentFragmentManager().popBackStackImmediate(TouchfahrplanFragment.TAG, 0);
                    onboardingFragment.getViewModel().onClose();
                    return;
                }
            case 24:
                PaymentMethodsFragment2 paymentMethodsFragment2 = (PaymentMethodsFragment2) this.target;
                paymentMethodsFragment2.onPaymentMethodClick();
                return;
            case 26:
                PermissionReasonFragment permissionReasonFragment = (PermissionReasonFragment) this.target;
                String str23 = PermissionReasonFragment.CANONICAL_NAME;
                Bundle bundle2 = new Bundle();
                // An empty bundle is sent as the fragment result under this key on the parent
                // manager, so a listener set there for the key is called; the dialog then
                // dismisses.
                permissionReasonFragment.getParentFragmentManager().setFragmentResult("PERMISSION_BUTTON_CLICKED_RESULT", bundle2);
                permissionReasonFragment.dismissAllowingStateLoss();
                return;
            case 28:
                ItemViewHolder3 itemViewHolder3 = (ItemViewHolder3) this.target;
                PlateSelectionDialog plateSelectionDialog = itemViewHolder3.actions;
                PlateItem plateItem = itemViewHolder3.item;
                // The bound item must be set; the plate it holds goes to the dialog's selectPlate.
                if (plateItem != null) {
                    plateSelectionDialog.selectPlate(plateItem.plate);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            default:
                throw new IllegalStateException("ClickDispatcher2 kind " + this.type + " is not built by the app");
        }
    }
}
