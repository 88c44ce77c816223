package com.cyletec;

import android.os.IBinder;

/**
 * Binder proxy with one argument-free transaction; all marshalling is left to AidlProxyBase.
 */
public final class RemoteServiceProxy4 extends AidlProxyBase implements RemoteNotifier {
   @Override
   public final void notifyRemote() {
      // Sends transaction code 1 with the interface token only.
      this.transact(this.obtainData(), 1);
   }

   public RemoteServiceProxy4(IBinder binder, String descriptor, int type) {
      super(binder, descriptor, type);
   }
}
