/*
 * Runs one of several click actions, chosen by an integer kind, on three untyped arguments
 * captured at construction. onClick switches on the kind and casts each argument to the types that
 * case expects, so a kind paired with the wrong arguments fails with ClassCastException at click
 * time, not when the listener is built. The cases return payment or time-range results from
 * dialogs, refresh a connection list, select a B2B payment method, open a birth-date picker, or
 * forward the click to a function.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import java.io.Serializable;
import java.time.LocalDate;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher3 implements View.OnClickListener {
    // Selects which click action runs.
    public final int classId;
    /**
     * Stored in parameter order: the first constructor argument is arg0, the second arg1 and the
     * third arg2, whatever order the fields are declared in.
     */
    public final Object arg0;
    public final Object arg2;
    public final Object arg1;

    public ClickDispatcher3(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg0 = this.arg0;
        switch (i) {
            // Sends the chosen standard payment method back as a fragment result keyed by the
            // request code in the dialog's bundle, or the empty string if none is stored. It then
            // dismisses with state loss allowed, so the dismiss doesn't throw after state is
            // saved.
            case 0:
                PaymentOptionsDialog paymentOptionsDialog = (PaymentOptionsDialog) arg0;
                Bundle bundle = (Bundle) arg1;
                PaymentMethodDto.StandardPaymentMethodDto standardPaymentMethodDto = (PaymentMethodDto.StandardPaymentMethodDto) arg2;
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("RESULT_KEY_SELECTION", standardPaymentMethodDto);
                paymentOptionsDialog.getParentFragmentManager().setFragmentResult(bundle.getString("ARG_REQUEST_CODE", ""), bundle2);
                paymentOptionsDialog.dismissAllowingStateLoss();
                return;
            case 2:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) arg0;
                TripPhaseMarker progressItem = (TripPhaseMarker) arg1;
                ItemBindingViewHolder itemBindingViewHolder = (ItemBindingViewHolder) arg2;
                // 8 and 0 are View.GONE and View.VISIBLE: the title is hidden and the loading view
                // shown before the callback starts loading.
                loadingViewHolder.titleView.setVisibility(8);
                loadingViewHolder.loadingView.setVisibility(0);
                // The marker at the start of the list loads earlier connections, the one at the end
                // later ones (ItemActionListener: onRefreshStart / onRefresh).
                if (progressItem.searchEarlier) {
                    itemBindingViewHolder.callback.onRefreshStart();
                    return;
                } else {
                    itemBindingViewHolder.callback.onRefresh();
                    return;
                }
            // Writes a B2B selection built from the item's user role and contract id into the view
            // model's selected-payment-method flow. The getClass calls throw NullPointerException
            // if the listener, contract id or flow is null.
            case 4:
                FrameViewHolder frameViewHolder = (FrameViewHolder) arg0;
                PaymentMethodB2BItem paymentMethodB2BItem = (PaymentMethodB2BItem) arg1;
                PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) arg2;
                ViewModelHolder2 viewModelHolder2 = frameViewHolder.listener;
                UserRoleDto userRoleDto = paymentMethodB2BItem.userRole;
                String contractId = paymentMethodB2BItem.contractId;
                viewModelHolder2.getClass();
                contractId.getClass();
                PaymentMethodSelectionDialog paymentMethodSelectionDialog = viewModelHolder2.viewModel;
                String selectionClassName = PaymentMethodSelectionDialog.className;
                kotlinx.coroutines.flow.MutableStateFlow selectionFlow = paymentMethodSelectionDialog.getViewModel().getSelectedPaymentMethod();
                SelectedPaymentMethod.B2B b2b = new SelectedPaymentMethod.B2B(userRoleDto, contractId, null);
                selectionFlow.getClass();
                selectionFlow.setValue(b2b);
                // The row's accessory view is shown as a progress bar only when confirmSelection
                // reports true; otherwise the row is left unchanged.
                if (paymentMethodSelectionDialog.confirmSelection()) {
                    ((GradientProgressBar) paymentMethodViewHolder.accessoryView).setVisibility(0);
                    return;
                }
                return;
            // Returns the two holders' values as start and end times in a bundle handed to the
            // picker, then dismisses it; each value must be Serializable or the cast fails.
            case 8:
                TimeRangePickerDialogFragment timeRangePickerDialogFragment = (TimeRangePickerDialogFragment) arg0;
                AnimationStateHolder animationStateHolder = (AnimationStateHolder) arg1;
                AnimationStateHolder animationStateHolder2 = (AnimationStateHolder) arg2;
                String pickerTag = TimeRangePickerDialogFragment.Companion.getTAG();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("RESULT_KEY_START_TIME", (Serializable) animationStateHolder.value);
                bundle3.putSerializable("RESULT_KEY_END_TIME", (Serializable) animationStateHolder2.value);
                timeRangePickerDialogFragment.setResultArguments(bundle3);
                timeRangePickerDialogFragment.dismissAllowingStateLoss();
                return;
            case 9:
                kotlin.jvm.internal.Ref.BooleanRef booleanHolder3 = (kotlin.jvm.internal.Ref.BooleanRef) arg0;
                FragmentTravelerDetailContentBinding focusHolder = (FragmentTravelerDetailContentBinding) arg1;
                TravelerDetailFragment2 travelerDetailFragment2 = (TravelerDetailFragment2) arg2;
                String travelerClassName = TravelerDetailFragment2.CLASS_NAME_PREFIX;
                // The shared BooleanRef is set before anything else, so other holders of the same
                // ref see it. Focus is cleared and the keyboard hidden before the picker is shown.
                booleanHolder3.element = true;
                ViewExtensionsKt.clearFocusAndHideKeyboard(focusHolder.root);
                String datePickerKey2 = BirthDatePickerDialogFragment.keyPrefix;
                LocalDate localDate3 = travelerDetailFragment2.getViewModel().getBirthdate().getValue();
                // Without a birth date the picker opens on the default the guest form uses (today in 1983).
                FragmentNavigation.show(travelerDetailFragment2, Utils2.newDateFragment(localDate3 == null ? LocalDate.now().withYear(1983) : localDate3, TravelerDetailFragment2.BIRTHDATE_PICKER_KEY), BirthDatePickerDialogFragment.keyPrefix);
                return;
            case 10:
                // Acts only while the holder's value is true: it sets the value to false, posts a
                // BackgroundTaskRunnable with the holder 300 ms later on the same view, and then
                // passes the clicked view to the function. A click while the value is false is
                // ignored.
                BooleanHolder booleanHolder4 = (BooleanHolder) arg0;
                View view2 = (View) arg1;
                Function1 invoker2 = (Function1) arg2;
                if (booleanHolder4.value) {
                    booleanHolder4.value = false;
                    view2.postDelayed(new BackgroundTaskRunnable(booleanHolder4, 5), 300L);
                    view.getClass();
                    invoker2.invoke(view);
                    return;
                }
                return;
            // Kinds 1, 3, 5, 6 and 7, and any value outside the listed cases, end here with
            // IllegalStateException.
            default:
                throw new IllegalStateException("ClickDispatcher3 kind " + i + " is not built by the app");
        }
    }
}
