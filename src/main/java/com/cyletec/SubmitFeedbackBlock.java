package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto;
import ch.sbb.mobile.android.vnext.common.state.ViewState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The feedback form's send (ClickActionListener kind 1), written from that caller: the selected
 * issues (each by its name), the message and the form's additional infos go to the notifier
 * backend with the attachments (ApiClient.sendFeedback); the view state turns to Success, or to
 * Error when the send fails, and the error goes to the form's error events (readyFlag).
 */
public final class SubmitFeedbackBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ReportFormViewModel viewModel;
    public final FeedbackDto.FeedbackTopic topic;
    public final Context context;

    public SubmitFeedbackBlock(ReportFormViewModel viewModel, FeedbackDto.FeedbackTopic topic, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.topic = topic;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubmitFeedbackBlock(this.viewModel, this.topic, this.context, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubmitFeedbackBlock) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // The additional infos (null entries left out), then one "true" entry per
                    // selected issue.
                    Map<String, String> customContent = new LinkedHashMap<>();
                    for (Object entry : viewModel.handlers.entrySet()) {
                        Map.Entry info = (Map.Entry) entry;
                        if (info.getKey() != null && info.getValue() != null) {
                            customContent.put((String) info.getKey(), (String) info.getValue());
                        }
                    }
                    for (Object issue : (Set) viewModel.selectedIssuesState.getValue()) {
                        customContent.put(((Enum) issue).name(), "true");
                    }
                    FeedbackDto feedback = new FeedbackDto(this.topic, (String) viewModel.messageState.getValue(), customContent);
                    this.label = 1;
                    if (viewModel.schedulers.sendFeedback(feedback, (List) viewModel.attachmentsObserver.getValue(), this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            viewModel.viewState.setValue(ViewState.Success.INSTANCE);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            AppError error = ErrorFactory.fromThrowable(e);
            viewModel.viewState.setValue(new ViewState.Error(error, false, null));
            // The form shows it from the view model's error events (FeedbackFormFragment).
            viewModel.readyFlag.setEnabled(error);
        }
        return Unit.INSTANCE;
    }
}
