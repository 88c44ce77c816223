/*
 * Client-side binder proxy that turns each ad-loading call or query into a transaction on a remote
 * service. Each method writes its arguments into a parcel from obtainParcel in a fixed order. Load
 * and setup calls are sent one-way and read nothing back; their outcome can reach the caller only
 * through the callback interfaces passed in. Queries wait for a reply, read one value from it and
 * recycle the reply. In every method, the argument order and the transaction code must match what
 * the receiving side reads for that code.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblt;
import com.google.android.gms.internal.ads.zzbxq;

public final class AdLoaderProxy extends AidlProxyBase implements AdLoaderApi {
    /**
     * The remote binder, interface name and interface id are passed to the base class unchanged.
     */
    public AdLoaderProxy(IBinder delegate, String interfaceName, int interfaceId) {
        super(delegate, interfaceName, interfaceId);
    }

    @Override
    public final boolean isInitialized(ServiceBinderInterface listener) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeStrongInterface(data, listener);
        // Transaction 24 expects a reply; the listener is written ahead of it as an interface
        // reference.
        Parcel reply = this.transactForResult(data, 24);
        // The reply carries the boolean as an int, and any nonzero value means true.
        boolean result = (reply.readInt()) != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void loadBannerAd(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, AdLoadListener loadResult, EventCallback impression, zzr adSize) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        ParcelUtils.writeParcelable(data, adSize);
        this.transactOneway(data, 13);
    }

    @Override
    public final void loadNativeAd(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, NativeAdCallback loadResult, EventCallback impression) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        this.transactOneway(data, 14);
    }

    @Override
    public final zzbxq getMediationInfo() {
        Parcel data = this.obtainParcel();
        Parcel reply = this.transactForResult(data, 3);
        // Rebuilds the object from the reply with zzbxq's CREATOR. The reply is recycled only
        // after this read because the object is built from its contents.
        zzbxq result = (zzbxq) ParcelUtils.readParcelable(reply, zzbxq.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final zzbxq getAdInfo() {
        Parcel data = this.obtainParcel();
        // Same reply shape as getMediationInfo; only the transaction code (2) differs.
        Parcel reply = this.transactForResult(data, 2);
        zzbxq result = (zzbxq) ParcelUtils.readParcelable(reply, zzbxq.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void loadRewardedAd(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, RewardedCallback loadResult, EventCallback impression) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        this.transactOneway(data, 23);
    }

    @Override
    public final void loadNativeAdWithOptions(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, NativeAdListener loadResult, EventCallback impression, zzblt options) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        ParcelUtils.writeParcelable(data, options);
        this.transactOneway(data, 22);
    }

    @Override
    public final void initialize(ServiceBinderInterface appContext, String adFormat, Bundle displayManager, Bundle connectivityManager, zzr sdkConfig, InitCallback execution) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeStrongInterface(data, appContext);
        data.writeString(adFormat);
        ParcelUtils.writeParcelable(data, displayManager);
        ParcelUtils.writeParcelable(data, connectivityManager);
        ParcelUtils.writeParcelable(data, sdkConfig);
        ParcelUtils.writeStrongInterface(data, execution);
        this.transactOneway(data, 1);
    }

    @Override
    public final VideoController getVideoController() {
        Parcel data = this.obtainParcel();
        Parcel reply = this.transactForResult(data, 5);
        // Wraps the returned binder as a VideoController through VideoControllerStub, so later
        // calls go back to the remote side.
        VideoController result = VideoControllerStub.asVideoController(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void loadAdView(String adUnitId, String contentUrl, zzm request, ResultCode callback, AdViewCallback completion, EventCallback impression) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, callback);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, impression);
        this.transactOneway(data, 18);
    }

    @Override
    public final boolean isReady(ResultCode format) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeStrongInterface(data, format);
        Parcel reply = this.transactForResult(data, 17);
        boolean result = (reply.readInt()) != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void loadAppOpenAdWithOptions(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, AppOpenCallback loadResult, EventCallback impression) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        this.transactOneway(data, 20);
    }

    @Override
    public final boolean isShowing(ResultCode format) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeStrongInterface(data, format);
        Parcel reply = this.transactForResult(data, 15);
        boolean result = (reply.readInt()) != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void setAppId(String appId) {
        Parcel data = this.obtainParcel();
        data.writeString(appId);
        this.transactOneway(data, 19);
    }

    @Override
    public final void loadAppOpenAd(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, AppOpenCallback loadResult, EventCallback impression) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        this.transactOneway(data, 16);
    }

    @Override
    public final void loadBannerAdWithOptions(String adUnitId, String contentUrl, zzm request, ServiceBinderInterface completion, AdLoadListener loadResult, EventCallback impression, zzr adSize) {
        Parcel data = this.obtainParcel();
        data.writeString(adUnitId);
        data.writeString(contentUrl);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, completion);
        ParcelUtils.writeStrongInterface(data, loadResult);
        ParcelUtils.writeStrongInterface(data, impression);
        ParcelUtils.writeParcelable(data, adSize);
        this.transactOneway(data, 21);
    }
}
