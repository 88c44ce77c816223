/*
 * Carries calls to the Vibe service across processes. Stub receives them and dispatches by
 * transaction code to a subclass's registerCallback, getState and disconnect. Proxy writes the
 * DESCRIPTOR token and the arguments, sends them synchronously through the remote IBinder and
 * unpacks the reply. asInterface chooses between a local Stub and a new Proxy. Both sides share
 * the token and the codes, and must write and read values in the same order.
 */
package com.cyletec.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.cyletec.model.api.VibeState;

// Binder interface of the Vibe service.
public interface VibeServiceBinding extends IInterface {

  public static final String DESCRIPTOR = "com.cyletec.service.IVibeServiceBinding";

  // Register a callback to receive updates.
  void registerCallback(final VibeServiceCallback callback);

  // Get current state.
  VibeState getState() throws RemoteException;

  void disconnect();

  abstract class Stub extends Binder implements VibeServiceBinding {
    private static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
    /**
     * Codes come from these constants, not from declaration order, so getState is +2 and
     * disconnect +1. Stub and Proxy both read the same constants, so the two sides agree within
     * one build.
     */
    private static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 2;
    private static final int TRANSACTION_disconnect = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this object,
      // so a caller in the same process skips parceling altogether.
      attachInterface(this, DESCRIPTOR);
    }

    // Cast an IBinder object into a VibeServiceBinding if possible.
    public static VibeServiceBinding asInterface(final IBinder binder) {
      if (binder == null)
        return null;

      final IInterface existingInterface =
          binder.queryLocalInterface(DESCRIPTOR);
      if (existingInterface != null && existingInterface instanceof VibeServiceBinding)
        return (VibeServiceBinding)existingInterface;

      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      // Only call codes carry the token that Proxy writes first, and enforceInterface rejects a
      // parcel whose token differs. INTERFACE_TRANSACTION lies outside this range and is answered
      // without the check.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR);

      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_registerCallback:
          // A null binder from the caller yields a null callback here, since asInterface returns
          // null for null.
          registerCallback(VibeServiceCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case TRANSACTION_getState:
          final VibeState state = getState();
          // The exception marker must come before the state, because Proxy.getState calls
          // readException before reading the state from the same reply.
          reply.writeNoException();
          ParcelHelper.writeParcelable(reply, state);
          return true;
        case TRANSACTION_disconnect:
          disconnect();
          reply.writeNoException();
          return true;
      }

      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements VibeServiceBinding {
      private IBinder remote;
      public Proxy(final IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      /**
       * registerCallback declares no RemoteException, so failures from transact or readException
       * are rethrown unchecked through sneakyThrow. getState below declares it and needs no such
       * wrapper.
       */
      public void registerCallback(final VibeServiceCallback callback) {
        try {
          final Parcel data = Parcel.obtain();
          final Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            remote.transact(TRANSACTION_registerCallback, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (final Throwable t) {
          throw sneakyThrow(t);
        }
      }

      public VibeState getState() throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_getState, data, reply, 0);
          reply.readException();
          return (VibeState)ParcelHelper.readParcelable(reply, VibeState.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public void disconnect() {
        try {
          final Parcel data = Parcel.obtain();
          final Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_disconnect, data, reply, 0);
            reply.readException();
          } finally {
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
        // Returning RuntimeException lets callers write throw sneakyThrow(t) so the catch block
        // ends in a throw. The cast is unchecked and erased, so the original throwable propagates
        // as it is.
        throw (T) thrown;
      }
    }
  }

  // Helper methods for reading from and writing to parcels.
  static class ParcelHelper {
    /**
     * A non-null value is framed as the int 1 followed by its own fields, while null is written as
     * a lone 0.
     */
    private static <T extends Parcelable> void writeNullable(final Parcel out, final T v, final int flags) {
      if (v != null) {
        out.writeInt(1);
        v.writeToParcel(out, flags);
      } else {
        out.writeInt(0);
      }
    }

    /**
     * Any nonzero marker counts as present. A lone 0 returns null without calling the creator and
     * consumes only the marker.
     */
    private static <T> T readNullable(final Parcel in, final Parcelable.Creator<T> creator) {
      return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static void writeParcelable(final Parcel out, final VibeState v) {
      // The return-value flag tells writeToParcel that the state is being written as a method
      // result, which is how getState's reply uses it.
      writeNullable(out, v, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public static Object readParcelable(final Parcel in, final Parcelable.Creator creator) {
      return readNullable(in, creator);
    }
  }
}
