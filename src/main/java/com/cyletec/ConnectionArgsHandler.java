/*
 * Handles fragment results for ExploreHomeFragment, with switchingField choosing the branch. Case
 * 0 reads a connection input from the result bundle, stores a refresh flag on the fragment, and
 * hands the input to the view model before starting follow-up work. Any other value marks the
 * calendar prompt as completed and shown. The key argument is not consulted; the branch alone
 * decides how the bundle is read.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class ConnectionArgsHandler implements Function2 {
    public final ExploreHomeFragment fragment;
    public final int switchingField;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ExploreHomeFragment exploreHomeFragment = this.fragment;
        String key = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (this.switchingField) {
            case 0:
                String className = ExploreHomeFragment.CLASS_NAME;
                // Reads the parcelable through a compatibility helper under resultFromToKey, so a
                // bundle without that entry yields null.
                InputForConnection inputForConnection = (InputForConnection) BaseState.getParcelableCompat(bundle, ExploreHomeFragment.resultFromToKey, InputForConnection.class);
                if (inputForConnection != null) {
                    // The refresh flag is stored before the state update and the launch, so it is
                    // already set when the coroutine is started.
                    exploreHomeFragment.isRefreshPending = bundle.getBoolean(ExploreHomeFragment.resultFromTopCountryKey);
                    ExploreHomeViewModel viewModel = exploreHomeFragment.getViewModel();
                    // updateState gets null as its first argument and the new input as its second.
                    viewModel.connectionInput.updateState(null, inputForConnection);
                    // Runs a HomeExploreContinuation in the view model's scope, so the work is
                    // tied to the view model's lifetime rather than the fragment's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeExploreContinuation(viewModel, null, 0));
                } else {
                    // A result without the input reports the null value and makes invoke return
                    // null instead of Unit.
                    ValueChecks.reportNull("Required value was null.");
                    unit = null;
                }
                return unit;
            default:
                String className2 = ExploreHomeFragment.CLASS_NAME;
                ExploreHomeViewModel viewModel2 = exploreHomeFragment.getViewModel();
                // This branch ignores the bundle, sets the prompt state to COMPLETED and records
                // in preferences that the prompt was shown.
                viewModel2.calendarPromptState.setValue(CalendarPromptStatus.COMPLETED);
                viewModel2.preferences.setPromptShown(true);
                return unit;
        }
    }

    public ConnectionArgsHandler(ExploreHomeFragment exploreHomeFragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = exploreHomeFragment;
    }
}
