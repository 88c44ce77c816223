/*
 * Runs one of three background jobs for a view model, chosen by stateIndex: loading onboarding
 * flags from a content provider, reading the stored location, or reloading user tiles and
 * publishing them. create copies the lambda with the same stateIndex and view model. invoke makes
 * a fresh copy and runs it at once. No body suspends, so each job finishes within that single
 * invokeSuspend call. Only job 1 hands its result back from invoke; the others return Unit.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import ch.ubique.sbb.lib.TouchfahrplanViewModel;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TouchfahrplanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job: 0 for onboarding, 1 for location, and any other value for the tile reload.
     */
    public final int stateIndex;
    public final TouchfahrplanViewModel viewModel;

    public TouchfahrplanCoroutine(TouchfahrplanViewModel viewModel, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.viewModel = viewModel;
    }

    /**
     * The value argument is ignored; the copy shares the view model, and any stateIndex other than
     * 0 or 1 becomes 2.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (stateIndex) {
            case 0:
                return new TouchfahrplanCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new TouchfahrplanCoroutine(this.viewModel, continuation, 1);
            default:
                return new TouchfahrplanCoroutine(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (stateIndex) {
            case 0:
                ((TouchfahrplanCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                // Only the location job returns invokeSuspend's value, the Coordinates or null;
                // jobs 0 and 2 run for their side effects and return Unit.
                return ((TouchfahrplanCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                ((TouchfahrplanCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Coordinates coordinates = null;
        Unit unit = Unit.INSTANCE;
        TouchfahrplanViewModel viewModel = this.viewModel;
        switch (stateIndex) {
            case 0: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                DataSourceHolder dataSourceHolder = viewModel.dataSource;
                ContentResolver contentResolver = dataSourceHolder.contentResolver;
                Uri onboardingUri = UriConfig.PROVIDER_URI_ONBOARDING;
                // A provider URI that was never set raises UninitializedPropertyAccessException
                // naming it, and the throw null after it is never reached.
                if (onboardingUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("PROVIDER_URI_ONBOARDING");
                    throw null;
                }
                Cursor cursorQuery = contentResolver.query(onboardingUri, null, null, null, null);
                ViewModelState viewModelState = null;
                // Only the first row is read. A null cursor or an empty result leaves
                // viewModelState null, and that null is still stored in pendingRefresh.
                if (cursorQuery != null && cursorQuery.moveToNext()) {
                    int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("done");
                    Integer doneValue = cursorQuery.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow));
                    // A NULL column counts as true, and so does any nonzero value; only a stored 0
                    // gives false. Example: done NULL and showSwipeTutorial 0 give done true and
                    // showSwipeTutorial false.
                    boolean done = doneValue == null || doneValue.intValue() != 0;
                    int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("showSwipeTutorial");
                    Integer tutorialValue = cursorQuery.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow2));
                    boolean showSwipeTutorial = tutorialValue == null || tutorialValue.intValue() != 0;
                    ViewModelState viewModelState2 = new ViewModelState();
                    viewModelState2.done = done;
                    viewModelState2.showSwipeTutorial = showSwipeTutorial;
                    // State built from the provider row is marked as no longer loading.
                    viewModelState2.loading = false;
                    viewModelState = viewModelState2;
                }
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
                viewModel.pendingRefresh = viewModelState;
                // The model state is rebuilt with buildState(true) on every run, whether or not a
                // row was found.
                viewModel.modelState.setValue(dataSourceHolder.buildState(true));
                return unit;
            }
            case 1: {
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ContentResolver contentResolver = viewModel.dataSource.contentResolver;
                Uri locationUri = UriConfig.PROVIDER_URI_LOCATION;
                if (locationUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("PROVIDER_URI_LOCATION");
                    throw null;
                }
                Cursor cursorQuery2 = contentResolver.query(locationUri, null, null, null, null);
                // Null is returned when the query gives no cursor or no row; otherwise the first
                // row's longitude and latitude go into Coordinates in that order.
                if (cursorQuery2 != null) {
                    if (cursorQuery2.moveToNext()) {
                        double longitude = cursorQuery2.getDouble(cursorQuery2.getColumnIndexOrThrow("longitude"));
                        double latitude = cursorQuery2.getDouble(cursorQuery2.getColumnIndexOrThrow("latitude"));
                        coordinates = new Coordinates(longitude, latitude);
                    }
                }
                if (cursorQuery2 != null) {
                    cursorQuery2.close();
                }
                return coordinates;
            }
            default: {
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TileStore tileStore = viewModel.tiles;
                // The loaded list is stored in tileStore.loaded, and that same list instance is
                // then emitted on the tile flow.
                ArrayList userTiles = (ArrayList) (tileStore.loaded = TouchfahrplanViewModel.loadUserTiles(viewModel));
                ((MutableTileFlow) tileStore.flow).emit(userTiles);
                return unit;
            }
        }
    }
}
