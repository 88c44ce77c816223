/*
 * Merges a search query, a view state, the current items and a show-details flag into one
 * departure-table result. invoke casts the five arguments and copies them into a fresh instance
 * bound to the continuation. It then calls invokeSuspend directly; that method never suspends and
 * returns the result at once. Loading with no items yields the loading marker. An error yields an
 * ErrorResult when there are no items, or otherwise the items followed by a LoadingItem carrying
 * the user message. If neither applies, a non-null query appends a LoadingStart, and anything else
 * returns the items unchanged.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function5;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class ErrorStateSuspendFunction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public String query;
    public ViewState viewState;
    public List items;
    public boolean showErrorDetails;

    public ErrorStateSuspendFunction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object queryArg, Object stateArg, Object itemsArg, Object showDetailsArg, Object completionArg) {
        String query = (String) queryArg;
        ViewState viewState = (ViewState) stateArg;
        List list = (List) itemsArg;
        boolean booleanValue = (Boolean) showDetailsArg;
        Continuation completion = (Continuation) completionArg;
        // A new instance per call keeps the captured fields of separate invocations apart; the
        // arity 5 matches Function5.
        ErrorStateSuspendFunction block = new ErrorStateSuspendFunction(5, completion);
        block.query = query;
        block.viewState = viewState;
        block.items = list;
        block.showErrorDetails = booleanValue;
        return block.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String query = this.query;
        ViewState viewState = this.viewState;
        List items = this.items;
        boolean showErrorDetails = this.showErrorDetails;
        // Rethrows if the resumed result carries a failure, before any state is inspected.
        ResultKt.throwOnFailure(result);
        // Loading with existing items falls through, so cached items stay visible. For example,
        // Loading with 3 items and a null query returns a CachedOutcome of those 3.
        if (viewState instanceof ViewState.Loading && items.isEmpty()) {
            return DepartureTableLoading.INSTANCE;
        }
        if (viewState instanceof ViewState.Error) {
            if (items.isEmpty()) {
                return new ErrorResult(((ViewState.Error) viewState).exception, false, null, 4);
            }
            // Copies the list so the caller's items are not changed when the error row is
            // appended.
            ArrayList<Object> list = new ArrayList<>(items);
            list.add(new LoadingItem(((ViewState.Error) viewState).exception.getUserMessage(), showErrorDetails));
            return new CachedOutcome(list);
        }
        if (query != null) {
            // CollectionsKt.plus returns a new list, again leaving the input untouched.
            return new CachedOutcome(CollectionsKt.plus(items, new LoadingStart(showErrorDetails)));
        }
        return new CachedOutcome(items);
    }
}
