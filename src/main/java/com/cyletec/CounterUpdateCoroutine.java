/*
 * Writes one count into a counter view of TravelerSelectionFragment without ever suspending. Each
 * invoke builds a fresh instance through create, copies the count into its value field and runs
 * invokeSuspend directly, which takes the fragment's view binding and sets the chosen counter. Any
 * mode other than 0 follows the mode 1 path.
 */
package com.cyletec;

import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.UpDownCounterView;

/**
 * Suspend lambda taking a count. Mode 0 sets the traveler sheet's dog counter and mode 1 its bike
 * counter (TravelerSelectionFragment collects the view model's two counts so).
 */
public final class CounterUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Count carried by the instance that create builds; the instance invoke is called on never
     * uses its own value.
     */
    public int value;

    public final TravelerSelectionFragment owner;

    public final int mode;

    public CounterUpdateCoroutine(TravelerSelectionFragment owner, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Returns a new instance with the same owner, so one collector instance can run for each
     * emitted count; any nonzero mode becomes 1, and a non-Number value throws ClassCastException.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                CounterUpdateCoroutine coroutine = new CounterUpdateCoroutine(this.owner, completion, 0);
                coroutine.value = ((Number) value).intValue();
                return coroutine;
            default:
                coroutine = new CounterUpdateCoroutine(this.owner, completion, 1);
                coroutine.value = ((Number) value).intValue();
                return coroutine;
        }
    }

    /**
     * The result of invokeSuspend is dropped and Unit returned; this holds because invokeSuspend
     * never returns COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;

        int intValue = ((Number) value).intValue();
        Continuation continuation = (Continuation) completion;

        switch (mode) {
            default:
                CounterUpdateCoroutine coroutine = (CounterUpdateCoroutine) create(intValue, continuation);
                coroutine.invokeSuspend(unit);

                return unit;

            case 0:
                coroutine = (CounterUpdateCoroutine) create(intValue, continuation);
                coroutine.invokeSuspend(unit);

                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object param) {
        Unit unit = Unit.INSTANCE;
        TravelerSelectionFragment self = this.owner;
        int value = this.value;

        switch (this.mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows the failure if the coroutine was resumed with a failed result, before
                // touching the view.
                ResultKt.throwOnFailure(param);

                String str = TravelerSelectionFragment.CLASS_NAME;

                ViewBinding binding = self.viewBinding;

                // Requires the fragment's binding to exist; a null binding, for example after the
                // view is destroyed, throws NullPointerException.
                Objects.requireNonNull(binding);

                UpDownCounterView counterView = ((TravelerDogBikeSelectionBinding) binding).dogCounter;
                // Example: an emitted count of 2 shows 2 on the dog counter.
                counterView.setCounterValue(value);

                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(param);

                String str = TravelerSelectionFragment.CLASS_NAME;

                ViewBinding binding = self.viewBinding;

                Objects.requireNonNull(binding);

                UpDownCounterView counterView = ((TravelerDogBikeSelectionBinding) binding).bikeCounter;
                // Same steps as mode 0, but the value goes to the bike counter.
                counterView.setCounterValue(value);

                return unit;
            }
        }
    }
}
