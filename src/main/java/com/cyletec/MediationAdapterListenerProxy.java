/*
 * Client-side Binder proxy for the mediation adapter listener interface. Each call obtains a
 * Parcel from the base class, writes its arguments in parameter order, and hands the parcel to
 * transact with a fixed transaction code. Calls without arguments send only the obtained parcel.
 * Because the receiving side reads each code's arguments in write order, the order of the write
 * calls is part of the contract with the remote end, and reordering them would scramble what the
 * listener receives.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzccb;

public final class MediationAdapterListenerProxy extends AidlProxyBase implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 3);
    }

    @Override
    public final void send13() {
        transact(obtainParcel(), 13);
    }

    @Override
    public final void send20() {
        transact(obtainParcel(), 20);
    }

    @Override
    public final void send11() {
        transact(obtainParcel(), 11);
    }

    @Override
    public final void send1() {
        transact(obtainParcel(), 1);
    }

    @Override
    public final void send18() {
        transact(obtainParcel(), 18);
    }

    @Override
    public final void send2() {
        transact(obtainParcel(), 2);
    }

    @Override
    public final void send4() {
        transact(obtainParcel(), 4);
    }

    @Override
    public final void send6() {
        transact(obtainParcel(), 6);
    }

    @Override
    public final void send5() {
        transact(obtainParcel(), 5);
    }

    @Override
    public final void send8() {
        transact(obtainParcel(), 8);
    }

    @Override
    public final void send15() {
        transact(obtainParcel(), 15);
    }

    @Override
    public final void send25() {
        transact(obtainParcel(), 25);
    }

    @Override
    public final void send3(int i) {
        Parcel data = obtainParcel();
        data.writeInt(i);
        transact(data, 3);
    }

    @Override
    public final void send9(String first, String second) {
        Parcel data = obtainParcel();
        // The first string is always written before the second, so swapping these lines would swap
        // the values seen by the receiver of code 9.
        data.writeString(first);
        data.writeString(second);
        transact(data, 9);
    }

    @Override
    public final void send24(com.google.android.gms.ads.internal.client.zze value) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, value);
        transact(data, 24);
    }

    @Override
    public final void send22(int i, String str) {
        Parcel data = obtainParcel();
        // The int goes before the string, the order the reader of code 22 consumes them.
        data.writeInt(i);
        data.writeString(str);
        transact(data, 22);
    }

    @Override
    public final void send16(RemoteHandle handle) {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinderInterface(data, handle);
        transact(data, 16);
    }

    @Override
    public final void send23(com.google.android.gms.ads.internal.client.zze value) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, value);
        transact(data, 23);
    }

    @Override
    public final void handleCode(int i) {
        throw null;
    }

    @Override
    public final void receiveString(String str) {
        throw null;
    }

    @Override
    public final void send10(NamedRemoteHandle handle, String str) {
        Parcel data = obtainParcel();
        // The handle is written before the string, the order the reader of code 10 consumes them.
        ParcelHelper.writeBinderInterface(data, handle);
        data.writeString(str);
        transact(data, 10);
    }

    @Override
    public final void receiveAdObject(zzccb value) {
        throw null;
    }
}
