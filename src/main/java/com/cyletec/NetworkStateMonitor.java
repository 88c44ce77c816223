/*
 * Holds what is needed to watch network connectivity: a Context, a connectivity callback, an event
 * source and the TelephonyManager. It builds on AbstractDbHelper, which receives the format reader
 * and error handler. A static SparseArray folds the platform's NetworkInfo.DetailedState values
 * into the smaller ConnectionState2 set, so a state is looked up by its ordinal.
 */
package com.cyletec;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

public final class NetworkStateMonitor extends AbstractDbHelper {

    // Keyed by NetworkInfo.DetailedState ordinal
    public static final SparseArray STATE_MAP = new SparseArray();

    public final Context context;
    public final ConnectivityCallback connectivityListener;
    public final NetworkEventSource eventSource;
    public final TelephonyManager telephony;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public NetworkStateListener listener;

    static {
        // The intermediate steps all count as CONNECTING: authenticating, connecting, obtaining an
        // IP address, captive portal check and verifying a poor link.
        STATE_MAP.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), ConnectionState2.CONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), ConnectionState2.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), ConnectionState2.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), ConnectionState2.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), ConnectionState2.DISCONNECTING);
        // BLOCKED, DISCONNECTED, FAILED, IDLE and SCANNING all read as DISCONNECTED, so a lookup
        // can't tell a failure from an idle interface.
        STATE_MAP.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), ConnectionState2.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), ConnectionState2.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.FAILED.ordinal(), ConnectionState2.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.IDLE.ordinal(), ConnectionState2.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.SCANNING.ordinal(), ConnectionState2.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), ConnectionState2.SUSPENDED);
        STATE_MAP.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), ConnectionState2.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), ConnectionState2.CONNECTING);
    }

    public NetworkStateMonitor(Context context, ConnectivityCallback connectivityListener, NetworkEventSource eventSource, FormatReader formatReader, ErrorHandler errorHandler) {
        super(formatReader, errorHandler);
        this.context = context;
        this.connectivityListener = connectivityListener;
        this.eventSource = eventSource;
        // "phone" is the string behind Context.TELEPHONY_SERVICE, and the result is cast straight
        // to TelephonyManager.
        this.telephony = (TelephonyManager) context.getSystemService("phone");
    }
}
