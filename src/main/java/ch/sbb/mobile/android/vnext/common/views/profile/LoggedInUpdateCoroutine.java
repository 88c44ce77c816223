/*
 * Builds a logged-in header state from the traveler's display name and a detail string, then hands
 * it to the profile header view. create copies the three captured values into a new instance bound
 * to the given continuation. invoke runs that instance's body at once, and since the body never
 * suspends it finishes in that one call.
 */
package ch.sbb.mobile.android.vnext.common.views.profile;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoggedInUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileHeaderView view;
    public final TravelerModel traveler;
    public final String detail;

    public LoggedInUpdateCoroutine(ProfileHeaderView view, TravelerModel traveler, String detail, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.traveler = traveler;
        this.detail = detail;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoggedInUpdateCoroutine(this.view, this.traveler, this.detail, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke ignores invokeSuspend's result and returns Unit, which matches what the body
        // returns.
        LoggedInUpdateCoroutine coroutine = (LoggedInUpdateCoroutine) this.create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before the view is touched.
        ResultKt.throwOnFailure(result);
        ProfileHeaderState.LoggedIn loggedIn = new ProfileHeaderState.LoggedIn(this.traveler.getDisplayName(), this.detail);
        ProfileHeaderView.updateLoggedIn(this.view, loggedIn);
        return Unit.INSTANCE;
    }
}
