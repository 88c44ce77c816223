package com.cyletec;

import android.app.Activity;
import android.net.Uri;

import com.cyletec.internal.ContentItem;
import com.cyletec.model.domain.place.GeoPosition;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3: new BoundCall(first, second, third, kind)):
 * one callback per kind that hands its three captured values and its argument to the repository's
 * static entry point (16/21 Single.create sources, 18 a Maybe.create source, 17 an onSuccess
 * consumer, 19/20/22 flat-map functions).
 */
public final class BoundCall implements SingleOnSubscribe, MaybeOnSubscribe, Function, Consumer {

    public final int switchingField;
    public final Object first;
    public final Object second;
    public final Object third;

    public BoundCall(Object first, Object second, Object third, int switchingField) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.switchingField) {
            case 16:
                NudgeRepository3.accessEmitRedeemedEvent((CaptureRecord) first, (String) second,
                        (GeoPosition) third, emitter);
                return;
            default:
                NudgeRepository3.accessEmitRedeemFailedEvent((ContentItem) first, (Throwable) second,
                        (GeoPosition) third, emitter);
        }
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        NudgeRepository3.accessEmitLinkEvent((CaptureRecord) first, (String) second, (String) third, emitter);
    }

    @Override
    public final void accept(Object value) {
        NudgeRepository3.accessTrackActionInBackground((NudgeRepository3) first, (FeedWithNudges) second,
                (ActionResult) third, (NudgeAction) value);
    }

    @Override
    public final Object apply(Object value) {
        switch (this.switchingField) {
            case 19:
                return NudgeRepository3.accessToggleTriggerForwardingAction((CompositeDisposable) first,
                        (TriggerSource) second, (FlowableEmitter) third, (Boolean) value);
            case 20:
                return NudgeRepository3.accessLaunchAndTrack((NudgeRepository3) first, (Uri) second,
                        (String) third, (Activity) value);
            default:
                return NudgeRepository3.accessTrackRedemption((NudgeRepository3) first, (FeedWithNudges) second,
                        (ContentItem) third, (Voucher) value);
        }
    }
}
