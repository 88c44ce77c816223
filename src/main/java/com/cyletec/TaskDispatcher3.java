/*
 * Runnable that performs one of three UI actions chosen by its kind code; the two fields hold that
 * action's inputs and are cast per kind. Kind 2 runs an action once a RecyclerView's item
 * animations are done. Kind 6 plays a wobble animation on the top card of a payment-methods stack
 * view. Kind 7 observes a card view's security cache, using the given context as lifecycle owner.
 * Any other kind throws IllegalStateException.
 */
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


import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.ArraysKt;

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
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.first;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                androidx.recyclerview.widget.RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                // The action runs at once when there is no animator or none is running; otherwise
                // it waits.
                if (animator != null && animator.isRunning()) {
                    androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    if (itemAnimator != null) {
                        AnimationsFinishedCallback finishedCallback = new AnimationsFinishedCallback(recyclerView, action);
                        if (!itemAnimator.isRunning()) {
                            // animations already finished: retry on the next frame
                            recyclerView.post(new TaskDispatcher3(2, recyclerView, action));
                        } else {
                            // This ItemAnimator overload registers the callback to be notified
                            // when the running animations end, so the action runs after them.
                            itemAnimator.isRunning(finishedCallback);
                        }
                    }
                } else {
                    action.invoke();
                }
                break;
            }
            case 6: {
                Context context = (Context) this.first;
                SbbPaymentMethodsStackView view = (SbbPaymentMethodsStackView) this.second;
                Animation loadAnimation = AnimationUtils.loadAnimation(context, AnimatorResources.card_wobble_animation);
                // The listener is attached before the animation starts, so it receives the
                // animation's start event.
                loadAnimation.setAnimationListener(new WobbleAnimationListener(view, 2));
                ((ImageView) view.getBinding().topCard).startAnimation(loadAnimation);
                break;
            }
            case 7: {
                SwissPassMobileCardView cardView = (SwissPassMobileCardView) this.first;
                Context context2 = (Context) this.second;
                // The context must also be a LifecycleOwner, or the cast throws
                // ClassCastException. Observation stops along with that owner's lifecycle.
                cardView.viewModel.securityCache.observe((LifecycleOwner) context2, new CardViewObserver(cardView, 4));
                break;
            }
            default:
                throw new IllegalStateException("TaskDispatcher3 kind " + this.kind + " is in TaskDispatcher3Library");
        }
    }
}
