package ch.sbb.mobile.android.vnext.common.swisspass;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that opens the SwissPass card-linking page of the given view model; launched
 * by the ticket list in the app scope.
 */
public final class LinkCardCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SwissPassViewModel viewModel;

    public LinkCardCoroutine(SwissPassViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.linkSwissPassCard(continuation);
    }
}
