/*
 * Callback that receives the ConnectionResult of a failed connection.
 */
package com.cyletec;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {

    void onConnectionFailed(ConnectionResult connectionResult);

}
