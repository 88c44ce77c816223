/*
 * Continues an EasyRide check-in once a string result arrives. The constructor captures the
 * manager, event, payment method, class, reduction, passenger list, tenant, dog-and-bike options
 * and a follow-up callback. onSuccess turns these into a CheckInWithTimeout coroutine on the
 * manager's scope.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant;
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EasyRideCallback implements SuccessCallback2 {
    public final LambdaAdapter2 next;
    public final CheckInManager checkInManager;
    public final CheckInEvent event;
    public final PaymentMethodInfo.B2C paymentMethod;
    public final TravelClass travelClass;
    public final Reduction reduction;
    public final List passengers;
    public final EasyRideTenant tenant;
    public final DogsAndBikes dogsAndBikes;

    public EasyRideCallback(CheckInManager checkInManager, CheckInEvent checkInEvent, PaymentMethodInfo.B2C b2c, TravelClass travelClass, Reduction reduction, List list, EasyRideTenant easyRideTenant, DogsAndBikes dogsAndBikes, LambdaAdapter2 callback) {
        this.checkInManager = checkInManager;
        this.event = checkInEvent;
        this.paymentMethod = b2c;
        this.travelClass = travelClass;
        this.reduction = reduction;
        this.passengers = list;
        this.tenant = easyRideTenant;
        this.dogsAndBikes = dogsAndBikes;
        this.next = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException if the success value is not a String.
        String str = (String) obj;
        CheckInManager manager = this.checkInManager;
        PaymentPreferences preferences = manager.paymentPreferences;
        // Both preference updates finish on the calling thread before launch is called, so the
        // coroutine starts with payment enabled and no pending result.
        preferences.setEnabled(true);
        preferences.setPendingResult(null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own context;
        // the captured next callback is passed on to it.
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckInWithTimeout(manager, str, this.event, this.paymentMethod, this.travelClass, this.reduction, this.passengers, this.tenant, this.dogsAndBikes, this.next, null));
    }
}
