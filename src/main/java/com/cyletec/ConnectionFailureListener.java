/*
 * A callback that receives the Google Play services ConnectionResult when a connection fails.
 */
package com.cyletec;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed( ConnectionResult connectionResult);
}
