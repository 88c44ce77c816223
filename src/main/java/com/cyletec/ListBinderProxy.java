/*
 * Sends a list result across a Binder: the list is written as a typed list into a parcel obtained
 * from the base class and sent as transaction code 1.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class ListBinderProxy extends AidlProxyBase implements ResultListener12 {
   @Override
   public final void onResultReceived(ArrayList arrayList) {
      Parcel data = obtainData();
      data.writeTypedList(arrayList);
      sendTransaction(data, 1);
   }

   public ListBinderProxy(IBinder iBinder, String str, int i) {
      super(iBinder, str, i);
   }
}
