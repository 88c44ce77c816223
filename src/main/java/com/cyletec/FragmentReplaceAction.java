/*
 * One-argument suspend lambda that never suspends. When run, it opens a transaction on the
 * FragmentManager held in activity, adds the DialogFragment held in fragmentManager under tag, and
 * commits. invoke uses create to build a fresh copy bound to the given continuation, then runs it
 * at once.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FragmentReplaceAction extends SuspendLambda implements Function1<Object, Object> {
    public final androidx.fragment.app.FragmentManager activity;
    public final androidx.fragment.app.DialogFragment fragmentManager;
    public final String tag;

    public FragmentReplaceAction(androidx.fragment.app.FragmentManager activity, androidx.fragment.app.DialogFragment fragmentManager, String tag, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was started with a failed result.
        ResultKt.throwOnFailure(obj);
        androidx.fragment.app.FragmentTransaction aVar = this.activity.beginTransaction();
        aVar.add(this.fragmentManager, this.tag);
        // Unlike commit, this does not throw when the manager's state is already saved, but the
        // added fragment can then be lost when that state is restored.
        aVar.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FragmentReplaceAction(this.activity, this.fragmentManager, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((FragmentReplaceAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
