/*
 * Client-side Binder proxy for IRemoteService. Each method packs its arguments into a Parcel after
 * the interface token, sends it through remote with its own transaction code, and recycles the
 * parcels in finally. remote must be set before any call.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 implements IRemoteService {
  public IBinder remote;

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  @Override // com.cyletec.IRemoteService
  public final int getStatus(ICallback iCallback, String str) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    Parcel obtain2 = Parcel.obtain();
    try {
      obtain.writeInterfaceToken(IRemoteService.DESCRIPTOR);
      obtain.writeStrongInterface(iCallback);
      obtain.writeString(str);
      // Flag 0 makes this a two-way call; readException rethrows any exception reported by the
      // remote side before the int result is read.
      this.remote.transact(1, obtain, obtain2, 0);
      obtain2.readException();
      return obtain2.readInt();
    } finally {
      obtain2.recycle();
      obtain.recycle();
    }
  }

  @Override // com.cyletec.IRemoteService
  public final void setTags(String[] strArr, int i) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      obtain.writeInterfaceToken(IRemoteService.DESCRIPTOR);
      // The int goes before the array, and the receiver must read them in this order.
      obtain.writeInt(i);
      obtain.writeStringArray(strArr);
      // Flag 1 is one-way, so no reply parcel is passed and the call returns without waiting for
      // the remote side.
      this.remote.transact(3, obtain, null, 1);
    } finally {
      obtain.recycle();
    }
  }

  @Override // com.cyletec.IRemoteService
  public final void unregister(ICallback iCallback, int i) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    Parcel obtain2 = Parcel.obtain();
    try {
      obtain.writeInterfaceToken(IRemoteService.DESCRIPTOR);
      obtain.writeStrongInterface(iCallback);
      obtain.writeInt(i);
      this.remote.transact(2, obtain, obtain2, 0);
      obtain2.readException();
    } finally {
      obtain2.recycle();
      obtain.recycle();
    }
  }
}
