/*
 * A two-argument suspend lambda that takes a Boolean and reacts for a ConnectionDetailFragment;
 * mode picks the reaction. Mode 0 shows a long toast when the Boolean is true, then calls
 * onTripCompleted either way. Mode 1, only when the Boolean is true, sends a fragment result
 * holding the app id under connectionDetailRequestKey. invoke makes a fresh copy through create
 * and runs it at once.
 */
package com.cyletec;

import android.os.Bundle;
import android.widget.Toast;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TripCompletionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Set only on copies made by create, from the first invoke argument.
     */
    public boolean flag;
    public final ConnectionDetailFragment fragment;

    public TripCompletionContinuation(ConnectionDetailFragment connectionDetailFragment, Continuation continuation, int mode) {
        this.mode = mode;
        this.fragment = connectionDetailFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // The first argument must be a Boolean. A null argument throws during unboxing and another
        // type throws ClassCastException.
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        Continuation continuation = (Continuation) obj2;
        // Both branches are the same; the mode reaches the copy through create.
        switch (mode) {
            case 0:
                ((TripCompletionContinuation) create(bool, continuation)).invokeSuspend(unit);
                break;
            default:
                ((TripCompletionContinuation) create(bool, continuation)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int mode = this.mode;
        ConnectionDetailFragment connectionDetailFragment = this.fragment;
        switch (mode) {
            case 0:
                // A new instance per call keeps the flag on the copy, so this instance stays
                // reusable.
                TripCompletionContinuation tripCompletionContinuation = new TripCompletionContinuation(connectionDetailFragment, continuation, 0);
                tripCompletionContinuation.flag = (Boolean) obj;
                return tripCompletionContinuation;
            default:
                TripCompletionContinuation tripCompletionContinuation2 = new TripCompletionContinuation(connectionDetailFragment, continuation, 1);
                tripCompletionContinuation2.flag = (Boolean) obj;
                return tripCompletionContinuation2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ConnectionDetailFragment connectionDetailFragment = this.fragment;
        boolean z = this.flag;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failure result. The Unit passed by invoke goes
                // through.
                ResultKt.throwOnFailure(obj);
                if (z) {
                    // The duration value 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(connectionDetailFragment.requireContext(), ResultCodes.trip_companion_after_arrival_title, 1).show();
                }
                // Runs whether or not the toast was shown.
                connectionDetailFragment.onTripCompleted();
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (z) {
                    String str = ConnectionDetailFragment.connectionDetailRequestKey;
                    Bundle bundle = new Bundle();
                    // Stores the app id of getDidComeFrom under RESULT_KEY_APP_ID. When the flag
                    // is false, nothing is sent.
                    bundle.putString("RESULT_KEY_APP_ID", connectionDetailFragment.getDidComeFrom().getAppId());
                    connectionDetailFragment.getParentFragmentManager().setFragmentResult(str, bundle);
                    break;
                }
                break;
        }
        return unit;
    }
}
