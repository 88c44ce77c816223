/*
 * Two-variant coroutine body for a RouteFragment, chosen by kind. Kind 0 adds a
 * location-permission fragment under the PermissionReasonFragment tag. Any other kind calls the
 * fragment's runWhenViewsLaidOut. invoke builds a fresh copy through create and runs its
 * invokeSuspend at once; neither variant suspends, and both return Unit.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class HintSuspendLambda
extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final RouteFragment owner;

    public HintSuspendLambda(RouteFragment routeFragment, Continuation continuation, int n) {
        this.kind = n;
        this.owner = routeFragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        int n = this.kind;
        RouteFragment routeFragment = this.owner;
        switch (n) {
            case 0:
                return new HintSuspendLambda(routeFragment, continuation, 0);
            default:
                return new HintSuspendLambda(routeFragment, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                ((HintSuspendLambda) this.create((Unit) object, (Continuation) object2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((HintSuspendLambda) this.create((HintDto) object, (Continuation) object2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        RouteFragment routeFragment = this.owner;
        switch (n) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure, before any work is done.
                ResultKt.throwOnFailure(object);
                String name = PermissionReasonFragment.CANONICAL_NAME;
                FragmentUtils.addFragment(routeFragment, StateFactory.newLocationPermissionFragment(), PermissionReasonFragment.CANONICAL_NAME);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                int offset = RouteFragment.DEFAULT_OFFSET;
                routeFragment.runWhenViewsLaidOut();
                return unit;
            }
        }
    }
}
