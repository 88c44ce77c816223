/*
 * Turns rewarded-ad load callbacks into ComponentSets events tagged rewarded, stamped with the
 * holder's adId and emitted through the holder's emitter. Both failure overloads emit
 * onRewardedAdFailedToLoad. One takes the code directly; the other reads it from the error's zza
 * field.
 */
package com.cyletec;

/**
 * Forwards the load events of a rewarded ad to the {@link EventEmitter}.
 */
public final class RewardedAdEventForwarder extends RewardedAdCallbackStub {
    public final RewardedAdHolder holder;

    public RewardedAdEventForwarder(final RewardedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded() {
        final RewardedAdHolder holder = this.holder;
        // A new event is built on every callback, so emitted events are never shared between
        // calls.
        final ComponentSets event = new ComponentSets("rewarded");
        event.adId = holder.adId;
        event.eventName = "onRewardedAdLoaded";
        holder.emitter.emit(event);
    }

    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        final RewardedAdHolder holder = this.holder;
        final ComponentSets event = new ComponentSets("rewarded");
        event.adId = holder.adId;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = errorCode;
        holder.emitter.emit(event);
    }

    @Override
    public final void onAdFailedToLoad(final com.google.android.gms.ads.internal.client.zze error) {
        final RewardedAdHolder holder = this.holder;
        final ComponentSets event = new ComponentSets("rewarded");
        event.adId = holder.adId;
        event.eventName = "onRewardedAdFailedToLoad";
        // A null error throws NullPointerException here before anything is emitted.
        event.errorCode = error.zza;
        holder.emitter.emit(event);
    }
}
