/*
 * Fills in three of RemoteServiceClient's constructor arguments for subclasses: the
 * ClientSupervisor instance for the context, ApiAvailability.DEFAULT and a null final argument.
 */
package com.cyletec;

import android.content.Context;
import android.os.Looper;

public abstract class BaseServiceClient extends RemoteServiceClient {
	public BaseServiceClient(Context context, Looper looper, int clientId, ConnectionCallbackListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
		super(context, looper, ClientSupervisor.getInstance(context), ApiAvailability.DEFAULT, clientId, connectionCallbacks, connectionFailedListener, null);
	}
}
