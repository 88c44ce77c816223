/*
 * ContentObserver with two modes set by its constructor. Mode 0 wraps a CursorHost: it accepts
 * self-notifications and, on change, requeries the host's cursor when the host's flag is set and
 * the cursor is still open, storing the result back on the host. Mode 1 wraps a ChannelHandle and
 * posts Unit to it on each Uri change notification.
 */
package com.cyletec;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import kotlin.Unit;

public final class CursorChangeObserver extends ContentObserver {
    public final int mode;
    public final Object target;

    public CursorChangeObserver(ChannelHandle channelHandle, Handler handler) {
        super(handler);
        this.mode = 1;
        this.target = channelHandle;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                // Mode 1 keeps the platform default for self-notifications.
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean z) {
        switch (this.mode) {
            case 0: {
                // The requery runs only if the flag is set and the cursor is non-null and not
                // closed. Its boolean result is stored on the host.
                yo1 cursorHost = (CursorHost) this.target;
                if (cursorHost.b) {
                    Cursor cursor = cursorHost.c;
                    if (cursor != null && !cursor.isClosed()) {
                        cursorHost.a = cursorHost.c.requery();
                    }
                }
                break;
            }
            default:
                super.onChange(z);
                break;
        }
    }

    /**
     * In mode 0 the platform default of this overload forwards to onChange(boolean), so Uri
     * notifications also reach the requery.
     */
    @Override
    public void onChange(boolean z, Uri uri) {
        switch (this.mode) {
            case 1:
                ((ChannelHandle) this.target).post(Unit.INSTANCE);
                break;
            default:
                super.onChange(z, uri);
                break;
        }
    }

    public CursorChangeObserver(CursorHost cursorHost) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.mode = 0;
        this.target = cursorHost;
    }
}
