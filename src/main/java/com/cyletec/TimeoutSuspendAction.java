/*
 * Suspend callback for TravelClassViewModel whose mode picks the action. Modes 0 and 1 load the
 * travel class, and mode 2 applies a pending class switch and clears the stored preference time.
 * Any other mode stores a time five minutes ahead.
 */
package com.cyletec;

import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TimeoutSuspendAction implements SuspendCallback {
    public final int mode;
    public final TravelClassViewModel owner;

    public TimeoutSuspendAction(TravelClassViewModel travelClassViewModel, int i) {
        this.mode = i;
        this.owner = travelClassViewModel;
    }

    @Override
    public final Object resume(Object obj, Continuation continuation) {
        int i = this.mode;
        Object obj2 = Unit.INSTANCE;
        TravelClassViewModel travelClassViewModel = this.owner;
        switch (i) {
            case 0:
                // The cast only checks the argument's type, and a wrong type throws
                // ClassCastException.
                TimeoutScope timeoutScope = (TimeoutScope) obj;
                Object loadTravelClass = TravelClassViewModel.loadTravelClass(travelClassViewModel, continuation);
                // If the load suspends, COROUTINE_SUSPENDED is returned so the caller's coroutine
                // waits. Otherwise the result is Unit.
                return loadTravelClass == CoroutineSingletons.COROUTINE_SUSPENDED ? loadTravelClass : obj2;
            case 1:
                Unit unit = (Unit) obj;
                Object loadTravelClass2 = TravelClassViewModel.loadTravelClass(travelClassViewModel, continuation);
                return loadTravelClass2 == CoroutineSingletons.COROUTINE_SUSPENDED ? loadTravelClass2 : obj2;
            case 2:
                TimeoutScope timeoutScope2 = (TimeoutScope) obj;
                TimeoutState timeoutState = (TimeoutState) travelClassViewModel.travelClassFlow.getValue();
                if (timeoutState.pendingSwitch) {
                    // With a switch pending, the travel class becomes its otherClass(), with false
                    // as the second argument.
                    travelClassViewModel.setTravelClass(timeoutState.travelClass.otherClass(), false);
                }
                travelClassViewModel.globalPreferences.update(null);
                return obj2;
            default:
                Unit unit2 = (Unit) obj;
                travelClassViewModel.globalPreferences.update(LocalDateTime.now().plusMinutes(5L));
                return obj2;
        }
    }
}
