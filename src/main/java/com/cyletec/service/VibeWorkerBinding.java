/*
 * Carries operation requests to the Vibe worker across processes. enqueue sends a name, an
 * optional Bundle of metadata and a VibeWorkerCallback for the result, and cancel sends only a
 * name. Stub decodes these in the order string, bundle, binder and calls the subclass, while Proxy
 * writes them in that same order after the DESCRIPTOR token and waits for the reply. Both methods
 * declare RemoteException, so transport failures reach the caller directly.
 */
package com.cyletec.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

// Binder interface of the Vibe worker.
public interface VibeWorkerBinding extends IInterface {

  public static final String DESCRIPTOR = "com.cyletec.service.IVibeWorkerBinding";

  // Sends an operation with its metadata; the result arrives through the callback.
  void enqueue(
      final String operationName,
      final Bundle metadata,
      final VibeWorkerCallback callback) throws RemoteException;

  void cancel(final String operationName) throws RemoteException;

  abstract class Stub extends Binder implements VibeWorkerBinding {
    /**
     * Shared by Stub and Proxy, so both ends must keep these codes distinct and identical.
     */
    private static final int TRANSACTION_enqueue = IBinder.FIRST_CALL_TRANSACTION + 0;
    private static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    // Cast an IBinder object into a VibeWorkerBinding if possible.
    public static VibeWorkerBinding asInterface(final IBinder binder) {
      if (binder == null)
        return null;

      final IInterface existingInterface =
          binder.queryLocalInterface(DESCRIPTOR);
      if (existingInterface != null && existingInterface instanceof VibeWorkerBinding)
        return (VibeWorkerBinding)existingInterface;

      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      // The token is validated before any argument is read, so a parcel meant for another
      // interface never reaches enqueue or cancel.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR);

      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_enqueue:
          // Arguments are read in write order. A null name comes back as null from readString, a 0
          // marker gives null metadata, and a null binder gives a null callback.
          enqueue(data.readString(),
              (Bundle)ParcelHelper.readBundle(data),
              VibeWorkerCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case TRANSACTION_cancel:
          cancel(data.readString());
          reply.writeNoException();
          return true;
      }

      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements VibeWorkerBinding {
      private IBinder remote;
      public Proxy(final IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void enqueue(
          final String operationName,
          final Bundle metadata,
          final VibeWorkerCallback callback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(operationName);
          ParcelHelper.writeBundle(data, metadata);
          // The callback travels as a binder. Stub turns it into a proxy whose onResult calls back
          // to the callback's owner, or into null if none was given.
          data.writeStrongInterface(callback);
          // Flag 0 makes the call synchronous, so the reply is read only after the worker's
          // enqueue has returned.
          remote.transact(TRANSACTION_enqueue, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void cancel(final String operationName) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(operationName);
          remote.transact(TRANSACTION_cancel, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  // Helper methods for reading from and writing to parcels.
  static class ParcelHelper {
    private static <T extends Parcelable> void writeNullable(final Parcel out, final T v, final int flags) {
      if (v != null) {
        out.writeInt(1);
        v.writeToParcel(out, flags);
      } else {
        out.writeInt(0);
      }
    }

    private static <T> T readNullable(final Parcel in, final Parcelable.Creator<T> creator) {
      return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static void writeBundle(final Parcel out, final Bundle v) {
      // Bundle is Parcelable, so it uses the same presence-int framing, and null metadata writes
      // only 0.
      writeNullable(out, v, 0);
    }

    public static Object readBundle(final Parcel in) {
      // Bundle.CREATOR rebuilds the metadata only after a nonzero marker.
      return readNullable(in, Bundle.CREATOR);
    }
  }
}
