package com.cyletec;

public final class FragmentReplaceAction extends AbstractSuspendFunction implements Function1 {
    public final androidx.fragment.app.x activity;
    public final androidx.fragment.app.i fragmentManager;
    public final String tag;

    public FragmentReplaceAction(androidx.fragment.app.x activity, androidx.fragment.app.i fragmentManager, String tag, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        androidx.fragment.app.a aVar = new androidx.fragment.app.a(this.activity);
        aVar.e(0, this.fragmentManager, this.tag, 1);
        aVar.k(true, true);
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
