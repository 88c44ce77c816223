/*
 * Suspend-lambda body that reacts to each new list of summation items. It replaces the adapter's
 * items, sets how far the section divider reaches, and collapses the list when the list is short.
 * The coroutine machinery calls create to bind a copy to the emitted list, which is kept in value,
 * and then calls invokeSuspend to run it; invoke does both in one step. Both kinds run identical
 * code. The collapsed flag on the chevron decoration is shared between runs and is only ever set
 * here, never cleared.
 */
package com.cyletec;

import android.view.View;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ListScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseConfirmBinding binding;
    public final SectionDividerDecoration adapter;
    public final SummationAdapter presenter;
    public final ChevronItemDecoration state;
    public Object value;

    /**
     * The 2 passed to super is the lambda's arity, matching Function2.
     */
    public ListScrollCoroutine(SummationAdapter presenter, ChevronItemDecoration state, SectionDividerDecoration adapter, PurchaseConfirmBinding binding, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.presenter = presenter;
        this.state = state;
        this.adapter = adapter;
        this.binding = binding;
    }
    public final int kind;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                PurchaseConfirmBinding binding2 = this.binding;
                ListScrollCoroutine copy = new ListScrollCoroutine(presenter, state, adapter, binding2, continuation, 0);
                copy.value = value;
                return copy;
            default:
                PurchaseConfirmBinding binding3 = this.binding;
                ListScrollCoroutine copy2 = new ListScrollCoroutine(presenter, state, adapter, binding3, continuation, 1);
                copy2.value = value;
                return copy2;
        }
    }

    /**
     * Runs the new copy at once and returns Unit. The body contains no suspending call, so it
     * never returns COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invoke(Object list, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((ListScrollCoroutine) create((List) list, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ListScrollCoroutine) create((List) list, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int collapse;
        int rangeEnd;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PurchaseConfirmBinding binding2 = this.binding;
        ChevronItemDecoration chevronItemDecoration = this.state;
        SummationAdapter summationAdapter = this.presenter;
        SectionDividerDecoration sectionDividerDecoration = this.adapter;
        List list = (List) this.value;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows any failure carried in result before the views are touched.
                ResultKt.throwOnFailure(result);
                summationAdapter.replaceItems(list);
                // collapse is set when the list has two items or fewer, or when the chevron
                // decoration has already collapsed.
                if (list.size() <= 2 || chevronItemDecoration.collapsed) {
                    collapse = 1;
                } else {
                    collapse = 0;
                }
                if (collapse != 0) {
                    // Five items with the chevron already collapsed give 5 - 2 = 3; five items not
                    // yet collapsed give 0.
                    rangeEnd = list.size() - 2;
                } else {
                    rangeEnd = 0;
                }
                sectionDividerDecoration.setRangeEnd(binding2.offerSummationList, rangeEnd);
                if (collapse != 0) {
                    View view = binding2.offerSummationList;
                    // This branch is reached with the flag still false only for lists of at most
                    // two items. The flag is set before posting, so later emissions skip the post,
                    // and the collapse work goes to the view's message queue instead of running
                    // inline.
                    if (!chevronItemDecoration.collapsed) {
                        chevronItemDecoration.collapsed = true;
                        DependencyProvider provider = new DependencyProvider(view, 4);
                        view.post(new TaskDispatcher3(2, view, provider));
                    }
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                summationAdapter.replaceItems(list);
                if (list.size() <= 2 || chevronItemDecoration.collapsed) {
                    collapse = 1;
                } else {
                    collapse = 0;
                }
                if (collapse != 0) {
                    rangeEnd = list.size() - 2;
                } else {
                    rangeEnd = 0;
                }
                // Same divider and collapse steps as kind 0, applied to the same binding list.
                sectionDividerDecoration.setRangeEnd(binding2.offerSummationList, rangeEnd);
                if (collapse != 0) {
                    View view = binding2.offerSummationList;
                    if (!chevronItemDecoration.collapsed) {
                        chevronItemDecoration.collapsed = true;
                        DependencyProvider dependencyProvider = new DependencyProvider(view, 4);
                        view.post(new TaskDispatcher3(2, view, dependencyProvider));
                    }
                }
                return unit;
        }
    }
}
