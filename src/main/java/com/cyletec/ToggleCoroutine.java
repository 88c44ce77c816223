/*
 * Suspend lambda bound to a ticket offers fragment that applies one boolean to its UI. Kind 0 sets
 * the valid-now toggle. Kind 1 shows or hides the loading view. Every other kind enables or
 * disables the toolbar back button, the content and the activity's tab bar. invoke unboxes the
 * boolean, and create copies this lambda with the same owner and kind and stores the boolean in
 * enabled. invoke then runs invokeSuspend on that copy, which updates the views and returns Unit
 * without suspending.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only on copies made by create. An instance built directly by the constructor keeps
     * false.
     */
    public boolean enabled;
    public final int kind;
    public final TicketOffersFragment2 owner;

    public ToggleCoroutine(TicketOffersFragment2 ticketOffersFragment2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = ticketOffersFragment2;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ToggleCoroutine toggleCoroutine = new ToggleCoroutine(this.owner, continuation, 0);
                // The first lambda argument must be a Boolean, or the cast throws. It is unboxed
                // into the new copy.
                toggleCoroutine.enabled = ((Boolean) obj).booleanValue();
                return toggleCoroutine;
            case 1:
                ToggleCoroutine toggleCoroutine2 = new ToggleCoroutine(this.owner, continuation, 1);
                toggleCoroutine2.enabled = ((Boolean) obj).booleanValue();
                return toggleCoroutine2;
            default:
                ToggleCoroutine toggleCoroutine3 = new ToggleCoroutine(this.owner, continuation, 2);
                boolean booleanValue = ((Boolean) obj).booleanValue();
                toggleCoroutine3.enabled = booleanValue;
                return toggleCoroutine3;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The value is reboxed and passed to create with continuation obj2. The copy is
                // then run, and its Unit result is returned.
                return ((ToggleCoroutine) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return ((ToggleCoroutine) create(Boolean.valueOf(booleanValue2), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                return ((ToggleCoroutine) create(Boolean.valueOf(booleanValue3), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int i = 0;
        Unit unit = Unit.INSTANCE;
        TicketOffersFragment2 ticketOffersFragment2 = this.owner;
        boolean z = this.enabled;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure carried by a failed incoming result before any view is
                // touched.
                ResultKt.throwOnFailure(obj);
                String tag = TicketOffersFragment2.KEY_PREFIX;
                ticketOffersFragment2.getBinding().validNowToggle.setChecked(z);
                return unit;
            }
            case 1: {
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String tag = TicketOffersFragment2.KEY_PREFIX;
                // i is 0 (View.VISIBLE) and 8 is View.GONE, so true shows the loading view and
                // false removes it from layout.
                ticketOffersFragment2.getBinding().loadingView.setVisibility(!z ? 8 : i);
                return unit;
            }
            default: {
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Inverted: true disables the back button, the content and the tab bar, and false
                // re-enables them.
                boolean z2 = !z;
                String tag = TicketOffersFragment2.KEY_PREFIX;
                TicketOffersContainerBinding binding = ticketOffersFragment2.getBinding();
                binding.toolbar.setBackButtonEnabled(z2);
                ViewExtensionsKt.setEnabledRecursive(binding.root, z2, binding.content);
                ((MainActivity) ticketOffersFragment2.requireActivity()).setTabBarEnabled(z2);
                return unit;
            }
        }
    }
}
