/*
 * Runs one of several coroutine bodies, chosen by stepIndex, inside a single SuspendLambda. invoke
 * calls create to build a fresh instance with the same stepIndex, then calls invokeSuspend on that
 * copy. Each kind reads its receiver from target and its argument from input. Kind 0 deletes
 * ticket rows whose groupId is in a set. Kind 14 renders a traveler list state into a fragment's
 * views and adapter, and kind 17 shows a retry error dialog on a wallet fragment.
 */
package com.cyletec;




import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;



import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * One class hosts 21 separate coroutine bodies, picked by stepIndex 0 to 20. Any index not matched
 * by an explicit case falls to the default branch, which runs the consent-banner block. The arity
 * 2 passed to super matches invoke taking a receiver and a continuation. For every index, create
 * and invokeSuspend must agree on what is stored in target and what in input.
 *
 * Kinds 1-13, 15 and 17 (built by no file in the tree) stand verbatim in SuspendTask2Library, out
 * of the build; here they throw. Kind 14 (TravelerListFragment's list render) came back.
 */
public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which suspend block this instance runs
    public final int stepIndex;
    /**
     * The object the body acts on: the repository for kind 0, or the fragment for kinds 14 and 17.
     * It is set once by a constructor.
     */
    public final Object target;
    /**
     * The body's argument: the group-id set for kind 0, or the emitted state or error for kinds 14
     * and 17, which create assigns after construction.
     */
    public Object input;

    /**
     * Leaves input null; create fills it in for kinds 14 and 17.
     */
    public SuspendTask2(Object obj, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        target = obj;
    }

    /**
     * The parameter order is input first, then target, the reverse of the field order; create
     * relies on this for kind 0.
     */
    public SuspendTask2(Object obj, Object obj2, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        this.input = obj;
        this.target = obj2;
    }

    /**
     * Same as the two-object constructor, but it takes the repository first as target and the
     * argument second as input.
     */
    public SuspendTask2(TicketRepository ticketRepository, Object obj, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        target = ticketRepository;
        this.input = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds the copy that invoke runs. Kind 0 ignores obj and carries over this instance's
        // set and repository, while kinds 14 and 17 keep the fragment and store obj as the new
        // input.
        switch (stepIndex) {
            case 0:
                // The set is passed first because this constructor assigns its first object to
                // input.
                return new SuspendTask2((Set) this.input, (TicketRepository) this.target, continuation, 0);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
                throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is in SuspendTask2Library, out of the build");
            case 17: {
                // The AppError handed to invoke becomes the copy's input, which invokeSuspend
                // reads back.
                SuspendTask2 suspendTask28 = new SuspendTask2((WalletFragment) this.target, continuation, 17);
                suspendTask28.input = obj;
                return suspendTask28;
            }
            case 14: {
                SuspendTask2 suspendTask26 = new SuspendTask2((TravelerListFragment) this.target, continuation, 14);
                suspendTask26.input = obj;
                return suspendTask26;
            }
            default:
                throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is not one of its bodies");
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance from create, so this instance's own input is never read
        // for kinds 14 and 17.
        switch (stepIndex) {
            case 0:
                // Kind 0 returns the Boolean from invokeSuspend. The CoroutineScope argument is
                // only cast here, because create ignores it for this kind.
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
                throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is in SuspendTask2Library, out of the build");
            // The rendering result is discarded and Unit is returned, so callers get no value from
            // kinds 14 and 17.
            case 14:
                ((SuspendTask2) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((SuspendTask2) create((AppError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is not one of its bodies");
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No branch ever returns COROUTINE_SUSPENDED, so each body runs to completion in one call.
        try {
            Object captured = this.target;
            CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (stepIndex) {
                case 0: {
                    // If the resume value is a Result failure, this rethrows its exception before
                    // any work is done.
                    ResultKt.throwOnFailure(obj);
                    Set groupIds = (Set) this.input;
                    Boolean boolReturn;
                    // An empty set skips the query and reports false, so no delete runs with an
                    // empty IN list.
                    if (groupIds.isEmpty()) {
                        boolReturn = Boolean.FALSE;
                    } else {
                        StringBuilder queryString = new StringBuilder("groupId IN (");
                        // A limit of -1 means no truncation, so each id gets its own placeholder;
                        // for the set {"a","b"} the clause becomes "groupId IN (?, ?)".
                        queryString.append(CollectionsKt.joinToString((Iterable) groupIds, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1<Object, CharSequence>) groupId -> "?"));
                        queryString.append(")");
                        String whereClause = queryString.toString();
                        // The ids are bound in the set's iteration order, which matches the order
                        // of the placeholders. Every element must be a String, or toArray throws
                        // ArrayStoreException.
                        Object[] putExtra = ((Collection) groupIds).toArray(new String[0]);
                        // The result is true when at least one row was deleted; for example, a
                        // count of 2 gives true and 0 gives false.
                        boolReturn = ((TicketRepository) captured).delete(whereClause, (String[]) putExtra) != 0;
                    }
                    return boolReturn;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 15:
                    throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is in SuspendTask2Library, out of the build");
                case 17: {
                    // A failed wallet load: the error dialog with its retry button, answered under
                    // requestKeyRetryDialog (WalletFragment's retry listener reloads the wallet).
                    AppError uiError0 = (AppError) this.input;
                    // As in kind 0, a failed resume value is rethrown before the dialog is shown.
                    ResultKt.throwOnFailure(obj);
                    WalletFragment who2 = (WalletFragment) captured;
                    int i2 = 7676;
                    String string3 = ErrorDialogFragment.TAG;
                    // The AppError is converted to a UiError, and the dialog is added to the
                    // wallet fragment under ErrorDialogFragment.TAG.
                    FragmentUtils.addFragment(who2, ErrorDialogFactory.newErrorDialog(WalletFragment.Companion.getRequestKeyRetryDialog(), uiError0.toUiError(),
                            0, 0, 0, null, null, null, true, null, null, i2), string3);
                    return Unit.INSTANCE;
                }
                case 14: {
                    TravelerListFragment it = (TravelerListFragment) captured;
                    DepartureTableState departureTableState = (DepartureTableState) this.input;
                    ResultKt.throwOnFailure(obj);
                    // Loading turns the indicator on and hides the error, content and empty views
                    // (visibility 8 is View.GONE).
                    if (departureTableState instanceof DepartureTableLoading) {
                        ViewBinding getdepartureData = it.getBinding();
                        // getClass on a null binding throws NullPointerException, so each of these
                        // calls acts as a null check before the cast.
                        getdepartureData.getClass();
                        ((FragmentTravelerListBinding) getdepartureData).loadingView.setContentLoading(true);
                        ViewBinding getlastUpdatedTime = it.getBinding();
                        getlastUpdatedTime.getClass();
                        ((FragmentTravelerListBinding) getlastUpdatedTime).errorView.setVisibility(8);
                        ViewBinding getviewType2 = it.getBinding();
                        getviewType2.getClass();
                        ((FragmentTravelerListBinding) getviewType2).content.setVisibility(8);
                        ViewBinding satisfies = it.getBinding();
                        satisfies.getClass();
                        ((FragmentTravelerListBinding) satisfies).emptyView.setVisibility(8);
                    } else if (departureTableState instanceof CachedOutcome) {
                        // A cached outcome keeps the loading indicator on only while it is a
                        // SilentLoading. The error view is always hidden in self case.
                        ViewBinding binding4 = it.getBinding();
                        binding4.getClass();
                        ((FragmentTravelerListBinding) binding4).loadingView.setContentLoading(departureTableState instanceof SilentLoading);
                        ViewBinding component2 = it.getBinding();
                        component2.getClass();
                        ((FragmentTravelerListBinding) component2).errorView.setVisibility(8);
                        // getData is cast to List without a null check here, so a CachedOutcome is
                        // expected to hold a non-null list.
                        boolean empty = ((List) ((CachedOutcome) departureTableState).getData()).isEmpty();
                        ViewBinding mapUnitNameOrNull = it.getBinding();
                        // A non-empty list shows the content (0 is View.VISIBLE) and hides the
                        // empty view. An empty list does the reverse.
                        if (!empty) {
                            mapUnitNameOrNull.getClass();
                            ((FragmentTravelerListBinding) mapUnitNameOrNull).emptyView.setVisibility(8);
                            ViewBinding mapVolumeName = it.getBinding();
                            mapVolumeName.getClass();
                            ((FragmentTravelerListBinding) mapVolumeName).content.setVisibility(0);
                        } else {
                            mapUnitNameOrNull.getClass();
                            ((FragmentTravelerListBinding) mapUnitNameOrNull).emptyView.setVisibility(0);
                            ViewBinding mapStringAttributeValue = it.getBinding();
                            mapStringAttributeValue.getClass();
                            ((FragmentTravelerListBinding) mapStringAttributeValue).content.setVisibility(8);
                        }
                    } else {
                        // Any state that is not loading, cached or an error takes this path:
                        // Assertions.fail runs, and the list update below is skipped.
                        if (!(departureTableState instanceof ErrorResult)) {
                            Assertions.fail();
                            return null;
                        }
                        // The error view is shown with the converted UiError, and the loader,
                        // content and empty views are hidden.
                        UiError getvalues = ((ErrorResult) departureTableState).exception.toUiError();
                        ViewBinding binding4 = it.getBinding();
                        binding4.getClass();
                        ((FragmentTravelerListBinding) binding4).loadingView.setContentLoading(false);
                        ViewBinding component2 = it.getBinding();
                        component2.getClass();
                        ((FragmentTravelerListBinding) component2).content.setVisibility(8);
                        ViewBinding component3 = it.getBinding();
                        component3.getClass();
                        ((FragmentTravelerListBinding) component3).emptyView.setVisibility(8);
                        ViewBinding component4 = it.getBinding();
                        component4.getClass();
                        ((FragmentTravelerListBinding) component4).errorView.setVisibility(0);
                        ViewBinding component5 = it.getBinding();
                        component5.getClass();
                        // The retry action reloads travelers through the fragment's view model.
                        ErrorView.showError(((FragmentTravelerListBinding) component5).errorView, getvalues, () -> {
                            it.getViewModel().loadTravelers();
                            return Unit.INSTANCE;
                        }, 2);
                    }
                    // This runs for every state that reaches it. When getData returns null, the
                    // adapter keeps its current items.
                    List list3 = (List) departureTableState.getData();
                    if (list3 != null) {
                        MultiTypeAdapter adapter3 = it.adapter;
                        // The adapter is a late-initialized property. Reading it before it is set
                        // throws, so the throw null that follows is never reached.
                        if (adapter3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ArrayList items;
                        // The diff between the adapter's current items and the new list is
                        // computed with move detection and dispatched to the adapter. Items are
                        // compared with Objects.equals.
                        androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(Objects.requireNonNull(items = adapter3.items), list3, (kotlin.jvm.functions.Function2<Object, Object, Boolean>) Objects::equals), true)
                                .dispatchUpdatesTo(adapter3);
                        // The items are cleared and refilled only after the diff is computed and
                        // dispatched, so the diff compares the old contents with list3.
                        items.clear();
                        items.addAll(list3);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is not one of its bodies");
            }
        } catch (Throwable thrown) {
            // Every Throwable, including a checked one, is rethrown unchanged, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the URL and network calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original throwable itself is
        // thrown, and the caller's throw of the return value never runs.
        throw (T) thrown;
    }
}
