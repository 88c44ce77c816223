package com.cyletec;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the image of an explore destination card (TicketingListAdapter's explore mode, kind 26,
 * the only kind its caller builds); written from that caller: the picture comes through
 * ExploreHomeViewModel.loadDrawable (its cache, or one shared load per key) and is set only while
 * the holder still shows the card it was started for.
 */
public final class LoadImageBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DestinationViewHolder holder;
    public final DestinationItem item;
    public final QuintViewBinding binding;
    public final int kind;
    public int label;

    public LoadImageBlock(DestinationViewHolder holder, DestinationItem item, QuintViewBinding binding, Continuation continuation, int kind) {
        super(2, continuation);
        this.holder = holder;
        this.item = item;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImageBlock(this.holder, this.item, this.binding, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadImageBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ImageView image = (ImageView) this.binding.fourthView;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                ExploreHomeFragment fragment = (ExploreHomeFragment) this.holder.host.fragment;
                this.label = 1;
                obj = fragment.getViewModel().loadDrawable(image.getContext(), this.item, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A recycled holder that shows another card by now keeps its own image.
        if (Intrinsics.areEqual(this.holder.imageKey, this.item.imageKey)) {
            image.setImageDrawable((Drawable) obj);
        }
        return Unit.INSTANCE;
    }
}
