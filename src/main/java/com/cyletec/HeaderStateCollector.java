/*
 * Coroutine body that reacts to three kinds of emitted value on the timetable screen, chosen by
 * stage. Stage 0 takes a view state and switches the loading, error, content and extra content
 * views, stage 1 takes a search config and updates the header's restricted indicator and settings
 * button label, and any other stage takes an error and shows it in the error view. Each call to
 * invoke makes a new instance through create, stores the emitted value in L$0, and runs
 * invokeSuspend at once; none of the branches suspends, so Unit comes back straight away. The
 * stage and the controller are passed on unchanged to every new instance.
 */
package com.cyletec;

import android.widget.ImageButton;
import android.widget.ImageView;

import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.main.plan.international.timetable.LimitedDepDestHeaderView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class HeaderStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value for this run, set by create and read once by invokeSuspend.
     */
    public Object L$0;
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 for view state, 1 for search
     * config, anything else for error.
     */
    public final int stage;
    /**
     * Controller whose view binding every branch updates.
     */
    public final TripBookmarkController this$0;

    public HeaderStateCollector(TripBookmarkController tripBookmarkController, Continuation continuation,
                                int i) {
        super(2, continuation);
        this.stage = i;
        this.this$0 = tripBookmarkController;
    }

    /**
     * Makes a new instance with the same controller and stage for each emission, so concurrent
     * emissions do not share L$0; the default case sets stage 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stage) {
            case 0:
                HeaderStateCollector callbackHolder = new HeaderStateCollector(this.this$0,
                        continuation, 0);
                callbackHolder.L$0 = obj;
                return callbackHolder;
            case 1:
                HeaderStateCollector callbackHolder2 = new HeaderStateCollector(this.this$0,
                        continuation, 1);
                callbackHolder2.L$0 = obj;
                return callbackHolder2;
            default:
                HeaderStateCollector callbackHolder3 = new HeaderStateCollector(this.this$0,
                        continuation, 2);
                callbackHolder3.L$0 = obj;
                return callbackHolder3;
        }
    }

    /**
     * Casts the arguments for the stage, then runs the new instance's body with Unit as the resume
     * result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) obj;
                Continuation continuation = (Continuation) obj2;
                HeaderStateCollector collector =
                        (HeaderStateCollector) create(viewState, continuation);
                unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            case 1:
                ExtendedSearchConfig extendedSearchConfig = (ExtendedSearchConfig) obj;
                Continuation continuation2 = (Continuation) obj2;
                HeaderStateCollector collector2 =
                        (HeaderStateCollector) create(extendedSearchConfig, continuation2);
                unit = Unit.INSTANCE;
                collector2.invokeSuspend(unit);
                return unit;
            default:
                AppError appError = (AppError) obj;
                Continuation continuation3 = (Continuation) obj2;
                HeaderStateCollector collector3 =
                        (HeaderStateCollector) create(appError, continuation3);
                unit = Unit.INSTANCE;
                collector3.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Runs the stage's UI update with the value captured in L$0; obj is the resume result, and a
     * failure in it is rethrown before any view is touched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.stage;
        // 8 is Android's View.GONE, used for the restricted indicator when the config is not
        // restricted.
        int gone = 8;
        Unit unit = Unit.INSTANCE;
        TripBookmarkController tripBookmarkController = this.this$0;
        Object obj2 = this.L$0;
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) obj2;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String tag = TripBookmarkController.TAG;
                // Visibility codes are Android's 0 VISIBLE, 4 INVISIBLE and 8 GONE; the content
                // view is made INVISIBLE rather than GONE while loading or showing an error, so it
                // keeps its place in the layout.
                if (viewState instanceof ViewState.Loading) {
                    ((InternationalTimetableBinding) tripBookmarkController.binding).errorView.setVisibility(8);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).loadingView.setVisibility(0);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).contentView.setVisibility(4);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).extraContentView.setVisibility(8);
                } else if (viewState instanceof ViewState.Error) {
                    ((InternationalTimetableBinding) tripBookmarkController.binding).loadingView.setVisibility(8);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).errorView.setVisibility(0);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).contentView.setVisibility(4);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).extraContentView.setVisibility(8);
                } else if (viewState instanceof ViewState.Success) {
                    ((InternationalTimetableBinding) tripBookmarkController.binding).loadingView.setVisibility(8);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).errorView.setVisibility(8);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).contentView.setVisibility(0);
                    ((InternationalTimetableBinding) tripBookmarkController.binding).extraContentView.setVisibility(0);
                } else {
                    // A view state that matches none of the three subclasses is reported, and null
                    // is returned instead of Unit.
                    ErrorReporter2.noWhenBranchMatched();
                    unit = null;
                }
                return unit;
            case 1:
                ExtendedSearchConfig extendedSearchConfig = (ExtendedSearchConfig) obj2;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String tag2 = TripBookmarkController.TAG;
                LimitedDepDestHeaderView limitedDepDestHeaderView = ((InternationalTimetableBinding) tripBookmarkController.binding).header;
                // The same flag drives both the indicator's visibility and which accessibility
                // label the settings button gets.
                boolean restricted = extendedSearchConfig.isRestricted();
                LimitedDepDestHeaderBinding headerBinding = limitedDepDestHeaderView.binding;
                ((ImageView) headerBinding.additionalSettings.restrictedIndicator).setVisibility(restricted ? 0 : gone);
                ((ImageButton) headerBinding.additionalSettings.settingsButton).setContentDescription(restricted ? limitedDepDestHeaderView.getContext().getString(StringResourceIds3.accessibility_label_additional_settings_restricted) : limitedDepDestHeaderView.getContext().getString(StringResourceIds3.accessibility_label_additional_settings));
                return unit;
            default:
                AppError appError = (AppError) obj2;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String tag3 = TripBookmarkController.TAG;
                // The error is converted to its UI form and shown in the error view, with a
                // callback built from the controller and the value 1.
                UiError uiError = appError.toUiError();
                ErrorView.showError(((InternationalTimetableBinding) tripBookmarkController.binding).errorView, uiError, new SwitchSupplier2(tripBookmarkController, 1), 2);
                return unit;
        }
    }
}
