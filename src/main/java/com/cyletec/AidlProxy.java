/*
 * Final binder proxy passing remote, descriptor and version to its base.
 */
package com.cyletec;

import android.os.IBinder;

public final class AidlProxy extends AidlProxyBase {

   public AidlProxy(IBinder remote, String interfaceDesc, int version) {
      super(remote, interfaceDesc, version);
   }

}
