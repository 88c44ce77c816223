/*
 * Runs as a coroutine lambda over each DepartureTableState of the activation screen and sets its
 * views from that state. invoke builds a fresh copy through create, which stores the state in L$0,
 * and then runs invokeSuspend on it at once, so each state is handled by its own instance.
 * Content, button container and action button show for a null or loading state, the success view
 * for a CachedOutcome and the error view for an ErrorResult. A CachedOutcome also sends its data
 * as a fragment result to the parent fragment manager and tracks a success screen.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.transition.TransitionManager;

public final class ActivationStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state given to create; invokeSuspend reads it back as its DepartureTableState.
     */
    public Object L$0;
    public final OevgActivationFragment this$0;
    public final ActivationBinding $binding;

    public ActivationStateLambda(OevgActivationFragment oevgActivationFragment, ActivationBinding activationBinding, Continuation continuation) {
        super(2, continuation);
        this.this$0 = oevgActivationFragment;
        this.$binding = activationBinding;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        ActivationStateLambda activationStateLambda = (ActivationStateLambda) create((DepartureTableState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped, so invoke yields Unit even on the path where
        // invokeSuspend returns null.
        activationStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivationStateLambda activationStateLambda = new ActivationStateLambda(this.this$0, this.$binding, continuation);
        activationStateLambda.L$0 = obj;
        return activationStateLambda;
    }

    // Shows the views for the current activation state and reports a successful activation.
    @Override
    public final Object invokeSuspend(Object obj) {
        DepartureTableState departureTableState = (DepartureTableState) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Kotlin Result before any view is touched.
        ResultKt.throwOnFailure(obj);
        boolean isSuccess = true;
        // Null counts like loading, so before the first real state the content and button are
        // already visible.
        final boolean showContent = departureTableState == null || (departureTableState instanceof DepartureTableLoading);
        if (!(departureTableState instanceof CachedOutcome)) {
            isSuccess = false;
        }
        final OevgActivationFragment oevgActivationFragment = this.this$0;
        final ActivationBinding activationBinding = this.$binding;
        FrameLayout contentLayout = oevgActivationFragment.getContentLayout();
        if (contentLayout != null) {
            // Must run before the visibility changes below so that they are animated within the
            // content layout.
            TransitionManager.beginDelayedTransition(contentLayout, null);
            final MaterialButton materialButton = activationBinding.actionButton;
            final View view = activationBinding.buttonContainer;
            final ErrorView errorView = activationBinding.errorView;
            // 0 is View.VISIBLE and 8 is View.GONE; for a loading state content and button show
            // while success and error stay gone.
            activationBinding.contentView.setVisibility(showContent ? 0 : 8);
            activationBinding.successView.setVisibility(isSuccess ? 0 : 8);
            errorView.setVisibility(departureTableState instanceof ErrorResult ? 0 : 8);
            boolean isLoading = departureTableState instanceof DepartureTableLoading;
            // While loading, the button container is disabled and the button is put into its
            // loading look.
            view.setEnabled(!isLoading);
            TransitionHelper2.setButtonLoading$default(materialButton, isLoading, 0, false, 6);
            view.setVisibility(showContent ? 0 : 8);
            materialButton.setVisibility(showContent ? 0 : 8);
            ErrorResult errorResult = departureTableState instanceof ErrorResult ? (ErrorResult) departureTableState : null;
            if (errorResult != null) {
                ErrorView.showUiError$default(errorView, errorResult.exception.toUiError(), new LambdaContentContainer(oevgActivationFragment, 3), 2);
            }
            if (isSuccess) {
                Bundle bundle = oevgActivationFragment.requireArguments();
                bundle.getClass();
                String stringArg = BundleUtils.getStringArg("ARG_REQUEST_CODE", bundle);
                Bundle bundle2 = ParcelListReader.newIntBundle(1, "KEY_RESULT_CODE");
                // The cast needs the CachedOutcome data to be a Parcelable, or this line throws
                // ClassCastException.
                bundle2.putParcelable("KEY_RESULT_PAYMENT_METHOD", (Parcelable) ((CachedOutcome) departureTableState).getData());
                FragmentManager parentFragmentManager = oevgActivationFragment.getParentFragmentManager();
                // The result goes to whichever listener is registered in the parent fragment
                // manager under the request key taken from ARG_REQUEST_CODE.
                parentFragmentManager.setFragmentResult(stringArg, bundle2);
                Tracker tracker = (Tracker) oevgActivationFragment.trackerLazy.getValue();
                TrackingScreen trackingScreen = new TrackingScreen("Guthaben erfolgreich aktiviert", false, null, null, null, 30);
                TrackerCompanion companion = Tracker.Companion;
                tracker.trackScreen(trackingScreen, null);
            }
        } else {
            // Without a content layout nothing is changed; Errors.illegalState gets the message
            // and null is returned instead of Unit.
            Errors.illegalState("Required value was null.");
            return null;
        }
        return Unit.INSTANCE;
    }
}
