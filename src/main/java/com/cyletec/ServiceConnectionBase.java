/*
 * Abstract base that joins ConnectionCallback with Android's ServiceConnection and adds no members
 * of its own.
 */
package com.cyletec;

import android.content.ServiceConnection;

public abstract class ServiceConnectionBase implements ConnectionCallback, ServiceConnection {
}
