/*
 * Binder client stub for the signal generator service that sends one request as transaction 1.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzceq;

public final class SignalGeneratorProxy extends AidlProxyBase implements SignalGeneratorService {
	public SignalGeneratorProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 3);
	}

	@Override
	public final void generateSignals(ServiceBinderInterface binderInterface, zzceq params, SignalCallback callback) {
		Parcel parcel = this.obtainParcel();
		// The binder interface, parameters and callback are written in this order, which the
		// receiving side must read in the same order.
		ParcelWriter.writeInterface(parcel, binderInterface);
		ParcelWriter.writeParcelable(parcel, params);
		ParcelWriter.writeInterface(parcel, callback);
		this.transact(parcel, 1);
	}
}
