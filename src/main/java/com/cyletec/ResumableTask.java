/*
 * Runs one of several short coroutine bodies from a single class, picking the body by the index
 * fixed at construction and acting on the stored target object. A caller invokes the task with a
 * receiver and a continuation; invoke asks create for a fresh instance with the same index and
 * target, then runs that copy's invokeSuspend with Unit as the resumed value. The bodies read
 * ticket rows into a list, set a flag, clear a table, hide a loading view, open a payment screen
 * or dialog, refresh a tile grid, reset a cache, or read one ticket. No branch suspends, so each
 * call runs to its end on the calling thread and returns its result directly.
 */
package com.cyletec;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.animation.DecelerateInterpolator;
import androidx.fragment.app.FragmentManager;
import ch.sbb.mobile.android.vnext.ConsentManagementArgs;
import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity;
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.viewbinding.ViewBinding;

import android.database.Cursor;

import androidx.fragment.app.Fragment;

import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ResumableTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke, create and invokeSuspend alike; 28, 0, 6, 7, 12, 14, 11 and 27
     * have their own branches, and any other value runs the default branch, which treats the
     * target as a Cursor.
     */
    public final int taskIndex;
    /**
     * The object the chosen branch works on; each branch casts it to its own type, so a target
     * that does not match the index fails with ClassCastException when the body runs.
     */
    public final Object target;

    public ResumableTask(Object target, Continuation continuation, int taskIndex) {
        // Arity 2 matches the two arguments of Function2.invoke, the receiver and the
        // continuation.
        super(2, continuation);
        this.taskIndex = taskIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object list, Object p) {
        Unit unit = Unit.INSTANCE;
        switch (this.taskIndex) {
            case 28:
                return ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
            // For indexes 0, 7, 12, 14, 11 and 27 the body's result is dropped and Unit returned,
            // which matches what those bodies return anyway.
            case 0:
                ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
            case 7:
                ((ResumableTask) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 12:
                ((ResumableTask) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 14:
                ((ResumableTask) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 11:
                ((ResumableTask) create((Unit) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            case 27:
                ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
                return unit;
            default:
                // Every unlisted index, including 29, lands here and returns the ticket read by
                // the default body.
                return ((ResumableTask) create((CoroutineScope) list, (Continuation) p)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.taskIndex) {
            case 28:
                return new ResumableTask((AccountTicketRepository) this.target, continuation, 28);
            case 0:
                return new ResumableTask((WritableValue) this.target, continuation, 0);
            case 6:
                return new ResumableTask((LocationTable) this.target, continuation, 6);
            case 7:
                return new ResumableTask((DepartureTableFragment) this.target, continuation, 7);
            case 12:
                return new ResumableTask((GuestProfileDialog2) this.target, continuation, 12);
            case 14:
                return new ResumableTask((TicketOffersFragment2) this.target, continuation, 14);
            case 11:
                return new ResumableTask((TileEditorFragment) this.target, continuation, 11);
            case 27:
                return new ResumableTask((SecurityViewModel) this.target, continuation, 27);
            default:
                // Fixes the index to 29 for any unlisted value, for example 3 becomes 29, which
                // still reaches the default branch in invokeSuspend.
                return new ResumableTask((Cursor) this.target, continuation, 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.taskIndex) {
            case 28:
                CoroutineSingletons coroutine_suspended28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                AccountTicketRepository locationProvider = (AccountTicketRepository) this.target;
                // Collects one DTO per cursor row into a list builder; a cursor with no rows
                // yields an empty list.
                List rows = CollectionsKt.createListBuilder();
                Cursor query = locationProvider.queryTickets();
                while (query.moveToNext()) {
                    rows.add(locationProvider.toTicketDto(query));
                }
                // Closed only after the loop has read every row, so each toTicketDto call still
                // sees an open cursor.
                query.close();
                // Seals the builder into a read-only list for the caller.
                return CollectionsKt.build(rows);
            case 0:
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((WritableValue) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutine_suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Passes null for both the selection and its arguments, so no row filter is given;
                // the returned count is boxed so the coroutine can return it as an Object.
                int deleted = ((LocationTable) this.target).delete((String) null, (String[]) null);
                return new Integer(deleted);
            case 7:
                CoroutineSingletons coroutine_suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                DepartureTableFragment departureTableFragment = (DepartureTableFragment) this.target;
                // (The parent tab was told here that the content loaded, through
                // BaseFragment.onContentLoaded, which stands in no version; nothing tells what it did.)
                ViewBinding departureBinding = departureTableFragment.getBinding();
                // The false argument asks animateVisibility to hide the view; the remaining
                // arguments are passed as fixed values.
                ViewVisibility.animateVisibility(((DepartureTableBinding) departureBinding).silentLoadingView, false, 0, false, 6);
                return Unit.INSTANCE;
            case 12:
                CoroutineSingletons coroutine_suspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Adds a new PaymentMethodsFragment to the dialog under
                // PaymentMethodsFragment.TAG, and a new instance is built on every run.
                FragmentUtils.addFragment((GuestProfileDialog2) this.target, new PaymentMethodsFragment(), PaymentMethodsFragment.TAG);
                return Unit.INSTANCE;
            case 14:
                CoroutineSingletons coroutine_suspended15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TicketOffersFragment2 hostFragment = (TicketOffersFragment2) this.target;
                // The purchase has no payment method yet (acceptTerms, see LoadPaymentMethodInfo and
                // ConfirmPurchaseClickHandler): the payment method selection in the default scope, whose
                // answer buys with the chosen method (PurchaseProcessResultListener kind 5), as the
                // offers screen does when a method must be picked before buying. (EntryDialogFactory /
                // EntryDialogFragment stand in no version; the fragment's showErrorDialog opens it.)
                hostFragment.showErrorDialog(TicketOffersFragment2.SELECT_PAYMENT_METHOD_AND_BUY_KEY);
                return Unit.INSTANCE;
            case 11:
                CoroutineSingletons coroutine_suspended12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TileEditorFragment tileEditorFragment = (TileEditorFragment) this.target;
                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout = tileEditorFragment.editGridLayout;
                // editGridLayout is a lateinit-style field; reading it before it is set throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (editTouchfahrplanGridLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                    throw null;
                }
                // The loaded user tiles are pushed into the grid first, so the tiles shown and the
                // free cells' plus tiles computed below reflect them (the other version's
                // getTileViewModel().getTiles() and saveTiles(shown, toConfiguration(grid)) are this
                // view model's visible tiles and updateTileGrid with the grid's plus tiles, as
                // TileEditResultListener applies each edit).
                editTouchfahrplanGridLayout.getTileGrid().setTiles(tileEditorFragment.getViewModel().getVisibleTiles());
                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout2 = tileEditorFragment.editGridLayout;
                // The same field is read and checked again, so this read fails the same way if the
                // field is unset.
                if (editTouchfahrplanGridLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                    throw null;
                }
                // Captures the preprocessed grid's tiles only after setTiles above, so the
                // snapshot reflects the newly loaded tiles.
                List v = editTouchfahrplanGridLayout2.getPreprocessedTileGrid().tiles.snapshot();
                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout3 = tileEditorFragment.editGridLayout;
                if (editTouchfahrplanGridLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                    throw null;
                }
                // Sends the snapshot together with the match pairs built from the current tile
                // grid, so both arguments come from the same updated grid.
                tileEditorFragment.updateTileGrid(v, TileGridUtils.createMatchPairs(editTouchfahrplanGridLayout3.getTileGrid()));
                return Unit.INSTANCE;
            case 27:
                CoroutineSingletons coroutine_suspended27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((SecurityViewModel) this.target).securityCache.setValue(new CustomerData());
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutine_suspended29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Cursor cursor = (Cursor) this.target;
                // Reads one ticket at the cursor's current position with an empty string as the
                // second argument; this branch neither moves nor closes the cursor.
                return BaseState.readTicketFromCursor(cursor, "");
        }
    }
}
