/*
 * Callback that receives a ConnectionResult when a connection fails.
 */
package com.cyletec;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
