/*
 * Reacts to values collected for ValidTicketListFragment, with one class serving three handlers
 * picked by variant. Variant 0 takes a String and hands it to a FragmentTask run on the ticket
 * list. Variant 1 turns a ViewState into the loading indicators and the SwissPass header
 * visibility, and any other variant passes a SwissPassViewState to the header. invoke builds a
 * fresh instance through create, which stores the value in L$0, and runs its invokeSuspend at once
 * with Unit, so each value gets its own instance and nothing suspends.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.viewbinding.ViewBinding;

public final class SwissPassUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value being handled: a String for variant 0, a ViewState for 1, a SwissPassViewState
     * otherwise; create sets it.
     */
    public Object L$0;
    public final int variant;
    public final ValidTicketListFragment $tmp0;

    public SwissPassUiUpdater(ValidTicketListFragment validTicketListFragment, Continuation continuation, int variant) {
        this.variant = variant;
        this.$tmp0 = validTicketListFragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        ValidTicketListFragment fragment = this.$tmp0;
        switch (variant) {
            case 0:
                {
                    SwissPassUiUpdater updater = new SwissPassUiUpdater(fragment, continuation, 0);
                    updater.L$0 = obj;
                    return updater;
                }
            case 1:
                {
                    SwissPassUiUpdater updater = new SwissPassUiUpdater(fragment, continuation, 1);
                    updater.L$0 = obj;
                    return updater;
                }
            // Any variant other than 0 or 1 becomes 2, so instances made here have variant 0, 1 or
            // 2.
            default:
                {
                    SwissPassUiUpdater updater = new SwissPassUiUpdater(fragment, continuation, 2);
                    updater.L$0 = obj;
                    return updater;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            // Each branch casts the first argument to the type its variant expects, so a value of
            // another type fails the cast before any view is touched.
            case 0:
                {
                    ((SwissPassUiUpdater) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((SwissPassUiUpdater) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SwissPassUiUpdater) create((SwissPassViewState) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Views come from the fragment's current binding cast to ValidTicketListBinding, so these
        // handlers rely on that binding being present when they run.
        BaseBindingFragment fragment = this.$tmp0;
        Object value = this.L$0;
        switch (variant) {
            case 0:
                {
                    String text = (String) value;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // throwOnFailure rethrows if the resume value is a failed Result; invoke
                    // always passes Unit.
                    ResultKt.throwOnFailure(obj);
                    ValidTicketListFragmentCompanion companion = ValidTicketListFragment.Companion;
                    ViewBinding binding = fragment.binding;
                    InterlockableRecyclerView ticketList = ((ValidTicketListBinding) binding).ticketList;
                    CoroutineDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                    // The text is not applied inline: ViewActions.runOn gets the ticket list, the
                    // main dispatcher and a FragmentTask carrying the fragment and the text.
                    ViewActions.runOn(ticketList, MainDispatchers.MAIN, new FragmentTask(1, fragment, text));
                    return unit;
                }
            case 1:
                {
                    ViewState viewState = (ViewState) value;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ValidTicketListFragmentCompanion companion = ValidTicketListFragment.Companion;
                    ViewBinding binding = fragment.binding;
                    SwissPassHeaderView header = ((ValidTicketListBinding) binding).swissPassHeader;
                    // Silent loading shows the header's expandedState with no refresh spinner;
                    // non-silent loading shows the spinner and hides expandedState; any other
                    // state hides both.
                    boolean loading = viewState instanceof ViewState.Loading;
                    ViewVisibility.setVisible(loading && ((ViewState.Loading) viewState).isSilent, header.expandedState, null);
                    ViewBinding binding2 = fragment.binding;
                    ((ValidTicketListBinding) binding2).refreshLayout.setRefreshing(loading && !((ViewState.Loading) viewState).isSilent);
                    // During loading the header's own visibility stays as it was; Success hides it
                    // and Error shows it.
                    if (viewState instanceof ViewState.Success) {
                        ViewBinding binding3 = fragment.binding;
                        ((ValidTicketListBinding) binding3).swissPassHeader.setHeaderVisible(false);
                    } else if (viewState instanceof ViewState.Error) {
                        ViewBinding binding3 = fragment.binding;
                        ((ValidTicketListBinding) binding3).swissPassHeader.setHeaderVisible(true);
                    } else if (!loading) {
                        // A state that is neither Loading, Success nor Error goes to
                        // Assertions.unreachable, and if that returns, the result is null rather
                        // than Unit.
                        Assertions.unreachable();
                        unit = null;
                    }
                    return unit;
                }
            default:
                {
                    SwissPassViewState swissPassViewState = (SwissPassViewState) value;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ValidTicketListFragmentCompanion companion = ValidTicketListFragment.Companion;
                    // The whole SwissPassViewState goes to the header unchanged.
                    ViewBinding binding = fragment.binding;
                    ((ValidTicketListBinding) binding).swissPassHeader.setSwissPassViewState(swissPassViewState);
                    return unit;
                }
        }
    }
}
