/*
 * Handles fragment results, given as a request key and a bundle, for four screens chosen by kind.
 * Kind 3 adds a returned coupon to the coupon view model; kind 9 reloads tickets when the error
 * dialog reports 1; kind 12 deletes the traveler marked for deletion when the dialog result
 * matches the delete string id; kind 11 restarts the traveler update job. Each handled kind
 * returns Unit, and any other kind throws.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.core.os.BundleCompat;
import android.content.Intent;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LambdaDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 3:
                {
                    {
                        CouponFragment fragment = (CouponFragment) target;
                        String requestKey = (String) a;
                        Bundle bundle = (Bundle) b;
                        // getClass serves as a null check: a null key or bundle throws
                        // NullPointerException before the bundle is read.
                        requestKey.getClass();
                        bundle.getClass();

                        // getParcelable gives null when the key is absent or holds another type,
                        // and then no coupon is added.
                        CouponResponseDto result =
                                
                                        BundleCompat.getParcelable(
                                                bundle,
                                                CouponFragment.Companion.getCOUPON_RESULT_KEY(),
                                                CouponResponseDto.class);
                        if (result != null) {
                            // The added coupon is stored and selected (in the view model's scope).
                            CouponViewModel viewModel = fragment.getViewModel();
                            viewModel.addCoupon(result);
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 9:
                {
                    {
                        TicketsAndTravelcardsFragment ar = (TicketsAndTravelcardsFragment) target;
                        String requestKey = (String) a;
                        Bundle bundle = (Bundle) b;
                        // Only a result of 1 reloads; any other value leaves the tickets as they
                        // are.
                        if (TextUtils2.getBundleInt(
                                requestKey, bundle, "KEY_ERROR_DIALOG_RESULT")
                                == 1) {
                            ((TicketsViewModel) ar.getViewModelLazy().getValue()).reload(true);
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 12:
                {
                    {
                        TravelerListFragment fragment = (TravelerListFragment) target;
                        String requestKey = (String) a;
                        Bundle bundle = (Bundle) b;

                        int result = TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT");
                        // Any result other than the delete string id counts as a cancel and only
                        // clears the pending traveler id.
                        if (result == StringResourceIds3.delete) {
                            Number travelerId = fragment.getTravelerIdToDelete();
                            if (travelerId != null) {
                                long id = travelerId.longValue();
                                // The view model shows loading, deletes on IO and reads the list again.
                                fragment.getViewModel().deleteTraveler(id);
                                // Clearing the id after the delete starts means a repeated result
                                // finds null and deletes nothing more.
                                fragment.setTravelerIdToDelete(null);
                            }
                        } else {
                            fragment.setTravelerIdToDelete(null);
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 11:
                {
                    {
                        TravelerSelectionFragment fragment = (TravelerSelectionFragment) target;
                        String requestKey = (String) a;
                        Bundle bundle = (Bundle) b;

                        // Same null checks as in kind 3, before the bundle is read.
                        requestKey.getClass();
                        bundle.getClass();

                        // travelerId stays null when the key is absent or null (the dialog puts it
                        // as a Serializable, null for a new traveler), distinct from a stored 0.
                        Long travelerId = (Long) bundle.getSerializable("ARG_TRAVELER_ID");

                        TravelerSelectionViewModel viewModel =
                                fragment.getViewModel();
                        // The previous job is cancelled first, so only the latest update keeps
                        // running.
                        Job job = viewModel.job;
                        if (job != null) job.cancel(null);

                        // The stored travelers are read again (the view model's updateTraveler; the
                        // lambda class of another version that ran it, SuspendActionLambda kind 12,
                        // stands nowhere).
                        Long updatedId = travelerId;
                        // The job runs on the IO dispatcher inside viewModelScope, so it is
                        // cancelled along with the view model.
                        viewModel.job =
                                BuildersKt.launch(
                                        ViewModelKt.getViewModelScope(viewModel),
                                        Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                        (scope, continuation) -> viewModel.updateTraveler(updatedId, continuation));
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Kinds other than 3, 9, 11 and 12 are not handled here.
                throw new IllegalStateException("LambdaDispatcher kind " + this.kind + " is not built by the app");
        }
    }
}
