package com.cyletec;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import com.squareup.moshi.JsonAdapter;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.spc.SwissPassMobileCardView;
import ch.sbb.spc.SwissPassMobileView;

import com.cyletec.internal.NudgeDetailFragment;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.ArraysKt;

/**
 * One Runnable for several deferred tasks. kind picks the branch, and first and second are cast to
 * the types that branch expects, so a mismatched pair throws ClassCastException.
 */
public final class TaskDispatcher3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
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
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.first;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                // While item animations are running, the action waits for them. Otherwise it runs
                // immediately.
                androidx.recyclerview.widget.RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                if (animator != null && animator.isRunning()) {
                    androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    if (itemAnimator != null) {
                        AnimationsFinishedCallback finishedCallback = new AnimationsFinishedCallback(recyclerView, action);
                        if (!itemAnimator.isRunning()) {
                            // animations already finished: retry on the next frame
                            recyclerView.post(new TaskDispatcher3(2, recyclerView, action));
                        } else {
                            // The action is deferred by registering on the animator's finish list.
                            itemAnimator.isRunning(finishedCallback);
                        }
                    }
                } else {
                    action.invoke();
                }
                break;
            }
            case 3:
                ((RecyclerView) this.first).scrollBy(0, ((Number) ((ValueSupplier) this.second).invoke()).intValue());
                break;
            case 5:
                ((TypefaceTarget) this.first).setTypeface((Typeface) this.second);
                break;
            case 6: {
                Context context = (Context) this.first;
                SbbPaymentMethodsStackView view = (SbbPaymentMethodsStackView) this.second;
                int i = SbbPaymentMethodsStackView.defaultCount;
                Animation loadAnimation = AnimationUtils.loadAnimation(context, AnimatorResources.card_wobble_animation);
                loadAnimation.setAnimationListener(new WobbleAnimationListener(view, 2));
                ((ImageView) view.binding.cardImage).startAnimation(loadAnimation);
                break;
            }
            case 7: {
                SwissPassMobileCardView cardView = (SwissPassMobileCardView) this.first;
                Context context2 = (Context) this.second;
                // context must also be a LifecycleOwner, or the cast throws.
                cardView.viewModel.state.observe((LifecycleOwner) context2, new CardViewObserver(cardView, 4));
                break;
            }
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
                // Handles every kind not matched above, not just 11.
                NudgeDetailFragment.loadWebUrlFor((NudgeDetailFragment) this.first, (NudgeAction) this.second);
                break;
        }
    }
}
