package com.cyletec;

import android.os.IBinder;

/**
 * Client-side binder proxy for the session service.
 */
public final class SessionServiceProxy extends AidlProxyBase {
  public SessionServiceProxy(IBinder iBinder, String str, int i) {
    super(iBinder, str, i);
  }

  // Transaction code 20 returns the binder of the current session.
  public final ServiceBinderInterface getCurrentSession() {
    return Utils.readServiceBinder(transactAndReadReply(obtainRequest(), 20));
  }
}
