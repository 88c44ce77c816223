/*
 * A binder stub that unpacks incoming transactions and forwards them to a result listener. Code 2
 * passes a signal string to reportMessage. Code 3 reads two strings and a Bundle and passes a
 * wrapped result to handleResult. Code 1 only consumes two strings.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.Parcel;

public final class SignalCallbackStub extends BinderStub implements SignalCallback {
	public final ResultListener11 callback;

	public SignalCallbackStub(AppServiceHub serviceHub, ResultListener11 callback) {
		super("com.google.android.gms.ads.internal.signals.ISignalCallback");
		this.callback = callback;
	}

	@Override
	public void onAdapterResponse(String message, Bundle bundle, String detail) {
		// Only message reaches the listener, wrapped in HiddenApi and then ServiceHolder; bundle
		// and detail are dropped.
		this.callback.handleResult(new ServiceHolder(new HiddenApi(message, 7), 26));
	}

	@Override
	public void onSignal(String signal) {
		this.callback.reportMessage(signal);
	}

	@Override
	public boolean onTransact(int code, Parcel parcel, Parcel reply) {
		// Unknown codes return false without writing anything to reply.
		if (code != 1) {
			if (code != 2) {
				if (code != 3) {
					return false;
				}

				String first = parcel.readString();
				String second = parcel.readString();
				// The second string read becomes detail, and it is passed after the bundle.
				Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
				// Every handled code checks that no unread data remains before acting.
				ParcelHelper.enforceNoDataAvail(parcel);
				this.onAdapterResponse(first, bundle, second);
			} else {
				String signal = parcel.readString();
				ParcelHelper.enforceNoDataAvail(parcel);
				this.onSignal(signal);
			}
		} else {
			parcel.readString();
			parcel.readString();
			ParcelHelper.enforceNoDataAvail(parcel);
		}

		// Each handled code ends with a no-exception reply and returns true.
		reply.writeNoException();
		return true;
	}
}
