/*
 * Carries an OperationResult from the Vibe worker back to whoever enqueued the operation. Stub
 * decodes the single onResult call and hands the result to a subclass. Proxy is held by the worker
 * side after VibeWorkerBinding.Stub unpacks the callback binder; it writes the token and a
 * nullable result, then waits for the reply. asInterface returns a local Stub for same-process
 * callers and otherwise wraps the binder in a Proxy.
 */
package com.cyletec.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.cyletec.internal.OperationResult;

// A callback for receiving results from the Vibe worker.
public interface VibeWorkerCallback extends IInterface {

  public static final String DESCRIPTOR = "com.cyletec.service.IVibeWorkerCallback";

  void onResult(final OperationResult operationResult);

  abstract class Stub extends Binder implements VibeWorkerCallback {
    /**
     * This is the only call code, so any other code falls through to Binder's default handling in
     * onTransact.
     */
    private static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    // Cast an IBinder object into a VibeWorkerCallback if possible.
    public static VibeWorkerCallback asInterface(final IBinder binder) {
      if (binder == null)
        return null;

      final IInterface existingInterface =
          binder.queryLocalInterface(DESCRIPTOR);
      if (existingInterface != null && existingInterface instanceof VibeWorkerCallback)
        return (VibeWorkerCallback)existingInterface;

      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      // Checks the token written by Proxy.onResult before the result is decoded.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR);

      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_onResult:
          // A 0 marker delivers null to onResult. Otherwise OperationResult.CREATOR rebuilds the
          // result from the fields that follow.
          onResult((OperationResult)ParcelHelper.readParcelable(data, OperationResult.CREATOR));
          reply.writeNoException();
          return true;
      }

      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements VibeWorkerCallback {
      private IBinder remote;
      public Proxy(final IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      /**
       * onResult declares no RemoteException, so failures from transact or readException surface
       * unchecked through sneakyThrow rather than as a declared exception.
       */
      public void onResult(final OperationResult operationResult) {
        try {
          final Parcel data = Parcel.obtain();
          final Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            ParcelHelper.writeParcelable(data, operationResult);
            // Blocks until the receiving Stub's onTransact returns, since flag 0 is not one-way.
            remote.transact(TRANSACTION_onResult, data, reply, 0);
            reply.readException();
          } finally {
            // Recycled in finally so that a failed transact still returns both pooled parcels.
            reply.recycle();
            data.recycle();
          }
        } catch (final Throwable t) {
          throw sneakyThrow(t);
        }
      }

      // Rethrows any throwable, checked or not, without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Lets the catch block above end in a throw statement while passing the original throwable
        // through unchanged.
        throw (T) thrown;
      }
    }
  }

  // Helper methods for reading from and writing to parcels.
  static class ParcelHelper {
    /**
     * For example, a result writes 1 followed by its own fields, while null writes 0 alone.
     */
    private static <T extends Parcelable> void writeNullable(final Parcel out, final T v, final int flags) {
      if (v != null) {
        out.writeInt(1);
        v.writeToParcel(out, flags);
      } else {
        out.writeInt(0);
      }
    }

    private static <T> T readNullable(final Parcel in, final Parcelable.Creator<T> creator) {
      // Mirrors writeNullable, so any nonzero marker means a result follows.
      return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static void writeParcelable(final Parcel out, final OperationResult v) {
      writeNullable(out, v, 0);
    }

    public static Object readParcelable(final Parcel in, final Parcelable.Creator creator) {
      return readNullable(in, creator);
    }
  }
}
