/*
 * Receives binder transactions for an ad overlay interface and routes each numeric code from 1 to
 * 15 to one callback method. Arguments are read from the data parcel, and results go into the
 * reply parcel. Each handled code writes the no-exception header to the reply before any result,
 * so the caller can read the status first. Only codes 6 and 11 send data back beyond that header.
 */
package com.cyletec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

public abstract class AdOverlayStub extends BinderStub implements IFullScreenActivityCallback {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AdOverlayStub() {
        // Hands the overlay interface name string to BinderStub.
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Each handled case ends by returning true after it has written the reply, so the
        // transaction counts as consumed.
        switch (code) {
            case 1:
                Bundle savedState = (Bundle) h5d.b(data, Bundle.CREATOR);
                h5d.f(data);
                onCreate(savedState);
                reply.writeNoException();
                return true;
            case 2:
                onStop();
                reply.writeNoException();
                return true;
            case 3:
                onResume();
                reply.writeNoException();
                return true;
            case 4:
                onRestart();
                reply.writeNoException();
                return true;
            case 5:
                onDestroy();
                reply.writeNoException();
                return true;
            case 6:
                Bundle bundle = (Bundle) h5d.b(data, Bundle.CREATOR);
                h5d.f(data);
                onSaveInstanceState(bundle);
                reply.writeNoException();
                // The same Bundle the callback filled in is written back after the status header,
                // so the caller receives the saved state.
                h5d.d(reply, bundle);
                return true;
            case 7:
                onBackPressed();
                reply.writeNoException();
                return true;
            case 8:
                onUserLeaveHint();
                reply.writeNoException();
                return true;
            case 9:
                onFinish();
                reply.writeNoException();
                return true;
            case 10:
                onStart();
                reply.writeNoException();
                return true;
            case 11:
                // The boolean goes over the wire as an int, 1 for visible and 0 for not.
                int visible = isVisible() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = h5d.a;
                reply.writeInt(visible);
                return true;
            case 12: {
                // The reads must follow the order the caller wrote them in: request code, result
                // code, then the Intent. Reordering them would misparse the parcel.
                int requestCode = data.readInt();
                int resultCode = data.readInt();
                Intent intent = (Intent) h5d.b(data, Intent.CREATOR);
                h5d.f(data);
                onActivityResult(requestCode, resultCode, intent);
                reply.writeNoException();
                return true;
            }
            case 13: {
                s74 wrapper = of6.A1(data.readStrongBinder());
                h5d.f(data);
                setCallback(wrapper);
                reply.writeNoException();
                return true;
            }
            case 14:
                onPause();
                reply.writeNoException();
                return true;
            case 15: {
                int requestCode = data.readInt();
                // Parcel reads these length-prefixed arrays after the int, again in the order they
                // were written.
                String[] permissions = data.createStringArray();
                int[] grantResults = data.createIntArray();
                h5d.f(data);
                onRequestPermissionsResult(requestCode, permissions, grantResults);
                reply.writeNoException();
                return true;
            }
            default:
                // Any code outside 1 to 15 returns false and leaves the reply untouched.
                return false;
        }
    }
}
