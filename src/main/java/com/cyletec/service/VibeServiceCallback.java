/*
 * Carries state updates from the Vibe service to a registered client across processes. Stub
 * decodes each incoming parcel and calls onStateChanged or onStateSynced on a subclass. Proxy is
 * what the service side holds after registerCallback; it writes the token and a nullable
 * VibeState, then waits for the reply. The argument order and framing in Proxy must match what
 * Stub reads.
 */
package com.cyletec.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.cyletec.model.api.VibeState;

// A callback for receiving state updates from the Vibe service.
public interface VibeServiceCallback extends IInterface {

  /**
   * Must equal the token that Proxy writes and Stub checks, or enforceInterface rejects the call.
   */
  public static final String DESCRIPTOR = "com.cyletec.service.IVibeServiceCallback";

  void onStateChanged(final VibeState state);

  void onStateSynced(final VibeState state) throws RemoteException;

  abstract class Stub extends Binder implements VibeServiceCallback {
    private static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION + 0;
    private static final int TRANSACTION_onStateSynced = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      // Lets asInterface hand back this object itself when the callback lives in the calling
      // process.
      attachInterface(this, DESCRIPTOR);
    }

    // Cast an IBinder object into a VibeServiceCallback if possible.
    public static VibeServiceCallback asInterface(final IBinder binder) {
      if (binder == null)
        return null;

      final IInterface existingInterface =
          binder.queryLocalInterface(DESCRIPTOR);
      if (existingInterface != null && existingInterface instanceof VibeServiceCallback)
        return (VibeServiceCallback)existingInterface;

      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR);

      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_onStateChanged:
          // The state arrives as a presence int followed by its fields. A 0 marker delivers null,
          // so onStateChanged and onStateSynced may receive null.
          onStateChanged((VibeState)ParcelHelper.readParcelable(data, VibeState.CREATOR));
          reply.writeNoException();
          return true;
        case TRANSACTION_onStateSynced:
          onStateSynced((VibeState)ParcelHelper.readParcelable(data, VibeState.CREATOR));
          reply.writeNoException();
          return true;
      }

      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements VibeServiceCallback {
      private IBinder remote;
      public Proxy(final IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      /**
       * onStateChanged declares no RemoteException, so transport failures escape through
       * sneakyThrow as unchecked throwables. onStateSynced below lets them propagate as declared.
       */
      public void onStateChanged(final VibeState state) {
        try {
          final Parcel data = Parcel.obtain();
          final Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Written right after the token, the slot Stub reads it from before calling the
            // handler.
            ParcelHelper.writeParcelable(data, state);
            remote.transact(TRANSACTION_onStateChanged, data, reply, 0);
            reply.readException();
          } finally {
            // The finally block returns both pooled parcels even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
          }
        } catch (final Throwable t) {
          throw sneakyThrow(t);
        }
      }

      public void onStateSynced(final VibeState state) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          ParcelHelper.writeParcelable(data, state);
          remote.transact(TRANSACTION_onStateSynced, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      // Rethrows any throwable, checked or not, without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so the compiler sees the catch block end in a throw.
        // The method itself never returns normally.
        throw (T) thrown;
      }
    }
  }

  // Helper methods for reading from and writing to parcels.
  static class ParcelHelper {
    /**
     * For example, a null state writes just 0, while a present state writes 1 followed by its
     * writeToParcel output.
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
      return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static void writeParcelable(final Parcel out, final VibeState v) {
      // Flag 0 marks an ordinary argument, unlike the return-value flag that VibeServiceBinding
      // uses for its getState reply.
      writeNullable(out, v, 0);
    }

    public static Object readParcelable(final Parcel in, final Parcelable.Creator creator) {
      return readNullable(in, creator);
    }
  }
}
