/*
 * A coroutine lambda that pushes a collected item into a JourneyInputBinding. Mode 0 sets nameText
 * from a String. Mode 1 sets routeText from a JourneyDto's route. The remaining mode sets
 * placeText from a Place's displayName and then drops focus and hides the keyboard. Each invoke
 * call makes a fresh instance through create, stores the item there and runs invokeSuspend at once
 * with Unit. No branch suspends.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;
import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the copy it returns, so the instance used as the collector keeps a
     * null value.
     */
    public Object value;
    public final int mode;
    public final JourneyInputBinding binding;

    public TextUpdateCoroutine(JourneyInputBinding journeyInputBinding, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.binding = journeyInputBinding;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        // The branches differ only in the mode literal, so a copy keeps this instance's mode,
        // except that any mode above 1 becomes 2.
        switch (this.mode) {
            case 0:
                TextUpdateCoroutine getToItem = new TextUpdateCoroutine(this.binding, continuation, 0);
                getToItem.value = item;
                return getToItem;
            case 1:
                TextUpdateCoroutine getToItem2 = new TextUpdateCoroutine(this.binding, continuation, 1);
                getToItem2.value = item;
                return getToItem2;
            default:
                TextUpdateCoroutine getToItem3 = new TextUpdateCoroutine(this.binding, continuation, 2);
                getToItem3.value = item;
                return getToItem3;
        }
    }

    @Override // com.cyletec.Function22
    public final Object invoke(Object event, Object obj) {
        // The event is cast by mode before create, so a wrong type throws ClassCastException; mode
        // 1, for example, needs a JourneyDto or null.
        int i = this.mode;
        Unit unitA = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((TextUpdateCoroutine) create((String) event, (Continuation) obj)).invokeSuspend(unitA);
                // Unit is returned directly because invokeSuspend never suspends here and its
                // result carries nothing more.
                return unitA;
            case 1:
                ((TextUpdateCoroutine) create((JourneyDto) event, (Continuation) obj)).invokeSuspend(unitA);
                return unitA;
            default:
                ((TextUpdateCoroutine) create((Place) event, (Continuation) obj)).invokeSuspend(unitA);
                return unitA;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unitA = Unit.INSTANCE;
        JourneyInputBinding binding = this.binding;
        Object leaf = this.value;
        switch (i) {
            case 0:
                String from = (String) leaf;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result passed in is rethrown here, before any view is touched.
                ResultKt.throwOnFailure(obj);
                binding.nameText.setText(from);
                return unitA;
            case 1:
                JourneyDto journey = (JourneyDto) leaf;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null journey or a null route leaves routeText as it was instead of clearing
                // it.
                if (journey != null) {
                    String routeDescription = journey.route;
                    if (routeDescription != null) {
                        binding.routeText.setText(routeDescription);
                    }
                }
                return unitA;
            default:
                Place place = (Place) leaf;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null place sets the text to null but leaves focus and keyboard as they are.
                // Only a non-null place also triggers clearFocusAndHideKeyboard.
                binding.placeText.setText(place != null ? place.displayName : null);
                if (place != null) {
                    ViewExtensionsKt.clearFocusAndHideKeyboard(binding.placeText);
                }
                return unitA;
        }
    }
}
