/*
 * Coroutine body for two callbacks of a trip list screen, chosen by kind. Kind 0 receives a new
 * trip list and applies it to the fragment's adapter using a diff; any other kind receives an
 * AppError and shows an error dialog over the fragment. create builds a fresh instance with the
 * same fragment and kind and keeps the incoming value in L$0; invoke does this and then runs
 * invokeSuspend right away. invokeSuspend never suspends, so each call completes before invoke
 * returns Unit.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SavedTripsSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value handed to create: a List for kind 0 and an AppError for every other kind.
     */
    public Object L$0;
    public final int kind;
    public final TripListFragment fragment;

    public SavedTripsSyncJob(TripListFragment tripListFragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = tripListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every kind other than 0 makes an instance of kind 1, so both paths stay fixed to the two
        // behaviours in invokeSuspend.
        switch (this.kind) {
            case 0:
                SavedTripsSyncJob savedTripsSyncJob = new SavedTripsSyncJob(this.fragment, continuation, 0);
                savedTripsSyncJob.L$0 = obj;
                return savedTripsSyncJob;
            default:
                SavedTripsSyncJob savedTripsSyncJob2 = new SavedTripsSyncJob(this.fragment, continuation, 1);
                savedTripsSyncJob2.L$0 = obj;
                return savedTripsSyncJob2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a List here and an AppError in the other branch, or
                // the cast throws ClassCastException.
                SavedTripsSyncJob savedTripsSyncJob = (SavedTripsSyncJob) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                savedTripsSyncJob.invokeSuspend(unit);
                return unit;
            default:
                SavedTripsSyncJob savedTripsSyncJob2 = (SavedTripsSyncJob) create((AppError) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                savedTripsSyncJob2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        TripListFragment tripListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) this.L$0;
                // Rethrows if the coroutine was resumed with a failed result, before the fragment
                // is touched.
                ResultKt.throwOnFailure(obj);
                MultiTypeAdapter delegatesAdapter = tripListFragment.adapter;
                // Throws UninitializedPropertyAccessException when the fragment's adapter has not
                // been set yet, so this may only run after the fragment has created it.
                if (delegatesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList list2 = delegatesAdapter.items;
                // The diff is calculated while list2 still holds the old rows; clearing it first
                // would diff against an empty list and report everything as new.
                DiffUtil.calculateDiff(new DiffCallback2(list2, list, TripItemCallback.INSTANCE), false).dispatchUpdatesTo(delegatesAdapter);
                list2.clear();
                // The backing list is then replaced with the new rows so that the adapter's
                // contents match the updates it was just sent.
                list2.addAll(list);
                break;
            default:
                AppError appError = (AppError) this.L$0;
                ResultKt.throwOnFailure(obj);
                // The dialog uses the error's UI form and the saved_trips_sync_error_title string
                // as its title, and is added under ErrorDialogFragment.TAG.
                FragmentUtils.addFragment(tripListFragment, ErrorDialogs.newErrorDialog$default(TripListFragment.Companion, appError.toUiError(), 0, 0, 0,
                        tripListFragment.requireContext().getString(R.string.saved_trips_sync_error_title), null, null, false, null,
                        null, 8156), ErrorDialogFragment.TAG);
                break;
        }
        return unit;
    }
}
