/*
 * Coroutine body with two modes, both acting on an explore connection overview fragment. Mode 0
 * binds a new SearchRequest into the fragment's header, and any other mode shows a
 * UserFacingException in the fragment's error view. create copies the mode and owner into a fresh
 * instance that keeps the incoming argument in value. invoke builds that instance and runs its
 * body at once with Unit, and invokeSuspend reads value back and branches on the mode. The body
 * has no suspension point, so each invoke finishes before it returns.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ExploreHeaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Holds the argument for a single run. create sets it only on the new instance it builds.
     */
    public Object value;
    public final ExploreConnectionOverviewFragment owner;

    public ExploreHeaderCoroutine(ExploreConnectionOverviewFragment exploreConnectionOverviewFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.owner = exploreConnectionOverviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.mode;
        ExploreConnectionOverviewFragment exploreConnectionOverviewFragment = this.owner;
        // Both branches build the same kind of copy, but the mode is passed as a literal, so every
        // nonzero mode becomes 1 in the copy.
        switch (i) {
            case 0:
                ExploreHeaderCoroutine exploreHeaderCoroutine = new ExploreHeaderCoroutine(exploreConnectionOverviewFragment, continuation, 0);
                exploreHeaderCoroutine.value = obj;
                return exploreHeaderCoroutine;
            default:
                ExploreHeaderCoroutine exploreHeaderCoroutine2 = new ExploreHeaderCoroutine(exploreConnectionOverviewFragment, continuation, 1);
                exploreHeaderCoroutine2.value = obj;
                return exploreHeaderCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((ExploreHeaderCoroutine) create((SearchRequest) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((ExploreHeaderCoroutine) create((UserFacingException) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ExploreConnectionOverviewFragment exploreConnectionOverviewFragment = this.owner;
        Object obj2 = this.value;
        switch (i) {
            case 0: {
                SearchRequest searchRequest = (SearchRequest) obj2;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed in is rethrown here, before any view is touched.
                ResultKt.throwOnFailure(obj);
                // The request (places, travellers, date) goes to the header's step header.
                ExploreTimeChipHeaderView header = exploreConnectionOverviewFragment.getBinding().header;
                header.getBinding().baseHeader.bindConnection(searchRequest);
                // The chip selection is cleared and the chips updated; the header's own
                // checked-state listener (set in its init) reports a chip the user checks.
                header.getBinding().chipGroup.clearCheck();
                header.updateChipVisibility();
                return unit;
            }
            default: {
                UserFacingException error = (UserFacingException) obj2;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                UiError uiError = error.toUiError();
                // The error view is fetched from the fragment's binding on each run. The
                // fragment-bound FragmentLambda2 is passed along with the converted UiError.
                ErrorView.showError(exploreConnectionOverviewFragment.getBinding().connectionErrorView, uiError, new FragmentLambda2(exploreConnectionOverviewFragment, 2), 2);
                return unit;
            }
        }
    }
}
