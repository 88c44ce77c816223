/*
 * Handles a click on the feedback form fragment, and actionType chooses what it does: 0 starts the
 * fragment's result launcher with a chooser intent built by the view model, and any other value
 * submits the feedback. Submission reads the view model's sendState. When it is true, the code
 * sets viewState to a loading state, cancels the job held in issueSelection, then launches a
 * SubmitFeedbackBlock coroutine on the IO dispatcher in the view model's scope and stores the new
 * job back in issueSelection. When it is false, an unknown error goes to readyFlag.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClickActionListener
        implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the chooser, and every other value, such as 1,
     * submits.
     */
    public final int actionType;
    public final FeedbackFormFragment fragment;

    public ClickActionListener(FeedbackFormFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        switch (actionType) {
            case 0:
                FeedbackFormFragment feedbackFormFragment = fragment;
                ActivityResultLauncher configApi = feedbackFormFragment.getResultLauncher();
                ReportFormViewModel viewModel = feedbackFormFragment.getViewModel();
                Context context = feedbackFormFragment.requireContext();
                // Touching context here makes a null fail before the view model receives it.
                context.getClass();

                configApi.launch(viewModel.createChooserIntent(context));
                return;
            default:
                FeedbackFormFragment feedbackFormFragment2 = fragment;
                ReportFormViewModel viewModel2 = feedbackFormFragment2.getViewModel();
                Context context2 = feedbackFormFragment2.requireContext();
                context2.getClass();
                FeedbackDto.FeedbackTopic feedbackTopic = feedbackFormFragment2.getFeedbackTopic();
                feedbackTopic.getClass();

                Object enabled = viewModel2.sendState.getValue();
                // sendState holds a boxed boolean, so the cast unboxes it and a null value would
                // throw here.
                if ((boolean)enabled) {
                    MutableStateFlow selection = viewModel2.viewState;
                    ViewState.Loading loadingState = new ViewState.Loading(false);
                    selection.setValue(loadingState);

                    // The earlier job started from this listener is cancelled before the new one
                    // replaces it in issueSelection.
                    Job job = viewModel2.issueSelection;
                    if (job != null) {
                        job.cancel(null);
                    }

                    CoroutineDispatcher defaultContext = Dispatchers.getIO();
                    viewModel2.issueSelection = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubmitFeedbackBlock(viewModel2, feedbackTopic, context2, null));
                } else {
                    viewModel2.readyFlag.setEnabled(ErrorFactory.createUnknownError());

                }
        }
    }
}
