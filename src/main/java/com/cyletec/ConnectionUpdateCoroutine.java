/*
 * Runs one of five coroutine bodies for a connection detail fragment, chosen by variant. The
 * bodies track an impression for departure-time updates, react to export states by sharing or
 * showing an error, show or hide an alternative-connection hint, toggle the header progress bar,
 * and show an error dialog. Each collected value goes through invoke, which calls create to make a
 * fresh instance holding the value in input and then runs invokeSuspend on it once. No body
 * suspends, and every body works through the fragment's binding, view model flows and tracker.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.AlternativeConnectionFlapView;
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.ConnectionDetailHeaderView;

import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One class serves all five bodies; variant decides both the input type invoke expects and the
 * branch invokeSuspend takes.
 */
public final class ConnectionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the value being handled. create sets it right after construction and each
     * invokeSuspend branch reads it first, so an instance built by the constructor alone has null
     * here.
     */
    public Object input;
    // Selects which of the shared coroutine bodies runs.
    public final int variant;
    /**
     * Every body uses this fragment's views, view model and tracker, and it is passed unchanged to
     * each instance create builds.
     */
    public final ConnectionDetailFragment fragment;

    public ConnectionUpdateCoroutine(final ConnectionDetailFragment fragment, final Continuation continuation, final int variant) {
        // 2 is the arity passed to SuspendLambda, matching the two arguments of Function2.
        super(2, continuation);
        this.variant = variant;
        this.fragment = fragment;
    }

    /**
     * Builds a new instance on every call instead of reusing this one, so repeated or overlapping
     * collections each keep their own input and continuation.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.variant) {
            case 0: {
                final ConnectionUpdateCoroutine coroutine = new ConnectionUpdateCoroutine(this.fragment, continuation, 0);
                coroutine.input = o;
                return coroutine;
            }
            case 1: {
                final ConnectionUpdateCoroutine coroutine = new ConnectionUpdateCoroutine(this.fragment, continuation, 1);
                coroutine.input = o;
                return coroutine;
            }
            case 2: {
                final ConnectionUpdateCoroutine coroutine = new ConnectionUpdateCoroutine(this.fragment, continuation, 2);
                coroutine.input = o;
                return coroutine;
            }
            case 3: {
                final ConnectionUpdateCoroutine coroutine = new ConnectionUpdateCoroutine(this.fragment, continuation, 3);
                coroutine.input = o;
                return coroutine;
            }
            // Any variant outside 0 to 3 maps to 4. For example, an instance made with variant 7
            // yields one with variant 4, which runs the UiError body.
            default: {
                final ConnectionUpdateCoroutine coroutine = new ConnectionUpdateCoroutine(this.fragment, continuation, 4);
                coroutine.input = o;
                return coroutine;
            }
        }
    }

    /**
     * Casts the value to the type its variant expects, so a wrong type fails with
     * ClassCastException before any body runs. The result of invokeSuspend is ignored and Unit is
     * returned.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0:
                ((ConnectionUpdateCoroutine) this.create((UpdateEvent) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ConnectionUpdateCoroutine) this.create((DepartureTableState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ConnectionUpdateCoroutine) this.create((HintDto) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ConnectionUpdateCoroutine) this.create((ViewStateHolder) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ConnectionUpdateCoroutine) this.create((UiError) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch reads input before calling throwOnFailure, which rethrows if result carries a
     * failure. No branch suspends, so every call finishes in one pass.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.variant) {
            case 0: {
                final UpdateEvent event = (UpdateEvent) this.input;
                ResultKt.throwOnFailure(result);
                // Only DepartureTimeState events are tracked; every other UpdateEvent returns
                // without effect.
                if (event instanceof DepartureTimeState) {
                    final ConnectionDetailScreenData data = (ConnectionDetailScreenData) this.fragment.getViewModel().screenState.flow.getValue();
                    // No impression is tracked while the screen state flow still holds null.
                    if (data != null) {
                        this.fragment.getTracker().track(new TrackingImpression("notification", data.trackingScreen, null, null, null, Collections.singletonMap("component_label", "Aktualisierung"), 28));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final DepartureTableState state = (DepartureTableState) this.input;
                ResultKt.throwOnFailure(result);
                final ConnectionDetailFragment detailFragment = this.fragment;
                // Supplies the currently shown list dialog, or null. Only the branches that need
                // the dialog invoke it.
                final ConnectionDetailLambda dialogProvider = new ConnectionDetailLambda(detailFragment, 13);
                // Loading states change nothing here and fall through to return Unit.
                if (!(state instanceof DepartureTableLoading)) {
                    if (state instanceof CachedOutcome) {
                        // The dialog is dismissed before sharing starts; dismissAllowingStateLoss
                        // avoids an exception if the fragment's state was already saved.
                        final ListDialog listDialog = (ListDialog) dialogProvider.invoke();
                        if (listDialog != null) {
                            listDialog.dismissAllowingStateLoss();
                        }
                        final String exportJourney = (String) ((CachedOutcome) state).getData();
                        final String classNameTag = ConnectionDetailFragment.canonicalClassName;
                        final TripDto tripDto = (TripDto) detailFragment.getViewModel().tripState.flow.getValue();
                        ConnectionItem item;
                        // Without a current trip there is no item, so the exported text is not
                        // shared.
                        if (tripDto != null) {
                            item = TripDto.toConnectionItem(tripDto, false, null, null, false, 30);
                        } else {
                            item = null;
                        }
                        if (item != null) {
                            final String string = detailFragment.getString(StringResourceIds2.label_export_share);
                            final LifecycleOwner viewLifecycleOwner = detailFragment.getViewLifecycleOwner();
                            // Runs the share work in the view lifecycle scope, so it is cancelled
                            // when the fragment's view is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferencesBlock(detailFragment, item, string, exportJourney, null, 7));
                        }
                    } else if (state instanceof ErrorResult) {
                        // On failure the dialog stays open with its loading indicators hidden, and
                        // an error dialog keyed by shareRequestKey is added on top.
                        final ListDialog listDialog = (ListDialog) dialogProvider.invoke();
                        if (listDialog != null) {
                            listDialog.hideLoadingIndicators();
                        }
                        final String tag = ErrorDialogFragment.TAG;
                        FragmentUtils.addFragment(detailFragment, dxf.H0(ConnectionDetailFragment.shareRequestKey, ((ErrorResult) state).exception.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), tag);
                    } else {
                        mt8.d();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final HintDto hint = (HintDto) this.input;
                ResultKt.throwOnFailure(result);
                final String classNameTag = ConnectionDetailFragment.canonicalClassName;
                final ViewBinding binding = this.fragment.binding;
                final AlternativeConnectionFlapView alternativeConnectionFlap = ((ConnectionDetailViews) binding).alternativeConnectionFlap;
                final ItemViewBinding flapBinding = alternativeConnectionFlap.binding;
                // A null hint hides the flap with View.GONE (8). Otherwise the flap becomes
                // VISIBLE (0) and shows the hint's title and content.
                if (hint == null) {
                    alternativeConnectionFlap.setVisibility(8);
                } else {
                    alternativeConnectionFlap.setVisibility(0);
                    ((TextView) flapBinding.titleView).setText(hint.title);
                    ((TextView) flapBinding.messageView).setText(hint.content);
                }
                // Each non-null hint emission tracks a new impression, but only once screen data
                // is available.
                if (hint != null) {
                    final ConnectionDetailScreenData data = (ConnectionDetailScreenData) this.fragment.getViewModel().screenState.flow.getValue();
                    if (data != null) {
                        this.fragment.getTracker().track(new TrackingImpression("notification", data.trackingScreen, null, null, null, Collections.singletonMap("component_label", "Alternative Verbindung"), 28));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final ViewStateHolder holder = (ViewStateHolder) this.input;
                ResultKt.throwOnFailure(result);
                final String classNameTag = ConnectionDetailFragment.canonicalClassName;
                final ViewBinding binding = this.fragment.binding;
                // Assumes the binding is a ConnectionDetailViews; any other type fails the cast.
                final ConnectionDetailHeaderView header = ((ConnectionDetailViews) binding).connectionHeader;
                // The progress bar is VISIBLE only while the state is ViewState.Loading; every
                // other state sets it to GONE.
                final boolean loading = holder.state instanceof ViewState.Loading;
                ((GradientProgressBar) header.viewRefs.progressBar).setVisibility(loading ? 0 : 8);
                return Unit.INSTANCE;
            }
            default: {
                final UiError error = (UiError) this.input;
                ResultKt.throwOnFailure(result);
                final String tag = ErrorDialogFragment.TAG;
                // Uses a fixed request key, unlike the share error in variant 1, which uses
                // shareRequestKey.
                FragmentUtils.addFragment(this.fragment, dxf.H0("ERROR_DIALOG_REQUEST_CODE", error, 0, 0, 0, null, null, null, false, null, null, 8188), tag);
                return Unit.INSTANCE;
            }
        }
    }
}
