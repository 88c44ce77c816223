package com.cyletec;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.spc.SwissPassMobileCardView;
import com.cyletec.internal.NudgeDetailFragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import android.graphics.Typeface;
import com.squareup.moshi.JsonAdapter;
import ch.sbb.spc.SwissPassMobileView;
import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The library half of TaskDispatcher3 (its kind 1, the work manager processor's execution
 * listeners, and kind 4, the crash-report queue's HIGHEST-priority transport upload), moved out of
 * it as it stands; nothing in the app builds these kinds, so this file stays out of the build.
 * Also moved as they stood, since no file builds them: kind 0 (the analytics SDK's event store and
 * upload through EventUploader), kind 5 (a typeface target's setTypeface), kind 8 (SwissPassMobileView's
 * customer-data observer), kind 9 (a flow scope's navigation) and kind 10 (a runnable with a
 * release in finally).
 * Moved here as they stand: the kinds 3 (no file of the set or the build builds them).
 */
public final class TaskDispatcher3Library implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher3Library(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                ((RecyclerView) this.first).scrollBy(0, ((Number) ((kotlin.jvm.functions.Function0) this.second).invoke()).intValue());
                break;
            case 1: {
                ExecutionProcessor processor = (ExecutionProcessor) this.first;
                ExecutionId executionId = (ExecutionId) this.second;
                // Listeners are called while holding the processor lock, so a listener that blocks
                // keeps the lock held.
                synchronized (processor.lock) {
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.listeners) {
                        listener.onExecuted(executionId, false);
                    }
                }
                break;
            }
            case 4: {
                ReportDispatcher dispatcher = (ReportDispatcher) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                try {
                    EventTransport transport = dispatcher.transport;
                    DeliveryPriority priority = DeliveryPriority.HIGHEST;
                    // The upload uses the transport context raised to HIGHEST priority.
                    DeliveryContext context = transport.transportContext.withPriority(priority);
                    DeliveryRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception ignored) {
                    // a failed send is ignored; the latch is released either way
                }
                // This is reached after any Exception from the upload, so threads waiting on the
                // latch are not left blocked.
                latch.countDown();
                break;
            }
            case 0: {
                SessionState sessionState = (SessionState) this.first;
                TrackingEventData[] analyticsEventArr = (TrackingEventData[]) this.second;
                // Events pass through the event source's transform first. Each result is stored as
                // JSON with the current time in milliseconds.
                Iterable transform = ((EventSource) sessionState.eventSource).apply(ArraysKt.asList(analyticsEventArr));
                CancelSignalHolder cancelSignalHolder = (CancelSignalHolder) sessionState.cancelSignal;
                cancelSignalHolder.getClass();
                transform.getClass();
                for (TrackingEventData analyticsEventReq : (Iterable<TrackingEventData>) transform) {
                    ((EventDatabaseHelper) cancelSignalHolder.database).save(new EventRecord(((JsonAdapter) cancelSignalHolder.adapter).toJson(analyticsEventReq), System.currentTimeMillis(), null, false));
                }
                ((Log2) sessionState.logger).getClass();
                // With consent mode ALWAYS, events are only saved here and no upload is started.
                if (((RequestConfig) sessionState.requestConfig).consentMode != ConsentMode.ALWAYS) {
                    ((EventUploader) sessionState.uploader).run();
                }
                break;
            }
            case 5:
                ((TypefaceTarget) this.first).setTypeface((Typeface) this.second);
                break;
            case 8: {
                SwissPassMobileView view2 = (SwissPassMobileView) this.first;
                Context context3 = (Context) this.second;
                MutableLiveData state = view2.viewModel.state;
                // context must also be a LifecycleOwner, or the cast throws.
                LifecycleOwner owner = (LifecycleOwner) context3;
                CustomerDataBinder binder = new CustomerDataBinder(view2, 1);
                state.observe(owner, new FunctionObserver(0, binder));
                break;
            }
            case 9: {
                FlowScope flowScope = (FlowScope) this.first;
                NavigationTarget target = (NavigationTarget) this.second;
                ((Navigator) flowScope.navigator).navigate(target, 3);
                break;
            }
            case 10: {
                Runnable runnable = (Runnable) this.first;
                Releasable releasable = (Releasable) this.second;
                // release() runs even if the runnable throws, and the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    releasable.release();
                }
                break;
            }
            default:
                // Kind 11 (the nudge detail's web link), moved here: only the SDK engine's
                // nudge screen builds it.
                NudgeDetailFragment.accessLoadWebUrl((NudgeDetailFragment) this.first, (NudgeAction) this.second);
                break;
        }
    }
}
