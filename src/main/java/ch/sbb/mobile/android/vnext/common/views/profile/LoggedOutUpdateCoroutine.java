/*
 * Rebuilds the logged-out header state from the view's showLoginButton setting and applies it
 * through ProfileHeaderView.updateLoggedOut. create binds the captured view to a new continuation,
 * and invoke runs the body at once and returns Unit.
 */
package ch.sbb.mobile.android.vnext.common.views.profile;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoggedOutUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileHeaderView view;

    public LoggedOutUpdateCoroutine(ProfileHeaderView view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoggedOutUpdateCoroutine(this.view, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        LoggedOutUpdateCoroutine coroutine = (LoggedOutUpdateCoroutine) this.create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the view is read.
        ResultKt.throwOnFailure(result);
        ProfileHeaderView view = this.view;
        // The setting is read when the body runs, not when the coroutine is created, so the new
        // state reflects its current value.
        boolean showLoginButton = view.getShowLoginButton();
        ProfileHeaderView.updateLoggedOut(view, new ProfileHeaderState.LoggedOut(showLoginButton));
        return Unit.INSTANCE;
    }
}
