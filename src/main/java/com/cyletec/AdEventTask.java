/*
 * Runnable that runs one operation on an AdPreloader, picked by an integer mode fixed at
 * construction. Mode 0 loads. Mode 1 notifies the exhausted and ad-unit callbacks through binder
 * parcels. Mode 2 logs a count event. Modes 3 and 4 both refresh. Any other value releases the
 * preloader. The preloader owns all the state each branch reads; the task only holds the
 * reference.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfp;

import java.util.Objects;

public final class AdEventTask implements Runnable {
    /**
     * Selects the branch in run: the one-argument constructor sets 0, and the two-argument
     * constructor takes the value from the caller.
     */
    public final int mode;
    public final AdPreloader preloader;

    public AdEventTask(AdPreloader preloader) {
        this.mode = 0;
        Objects.requireNonNull(preloader);
        this.preloader = preloader;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AdPreloader nneVar = this.preloader;
        switch (i) {
            case 0:
                nneVar.load();
                return;
            case 1: {
                // The two callbacks are tried one after the other, each in its own try, so a
                // RemoteException from the first does not stop the second from being notified;
                // failures are only logged.
                AdCallbackProxy exhaustedListener = nneVar.adsExhaustedListener;
                if (exhaustedListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The exhausted info is read from the preloader when the task runs,
                        // written into the proxy's parcel as a parcelable, and sent with
                        // transaction code 2.
                        zzfp info = (zzfp) nneVar.exhaustedInfo.get();
                        Parcel parcel = exhaustedListener.obtainParcel();
                        ParcelWriter.writeParcelable(parcel, info);
                        exhaustedListener.transact(parcel, 2);
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to call onAdsExhausted");
                    }
                }
                AdCallbackProxy unitListener = nneVar.adUnitListener;
                if (unitListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The ad-unit callback receives only the ad unit id string, also sent with
                        // transaction code 2.
                        String str = nneVar.adUnitId;
                        Parcel parcel = unitListener.obtainParcel();
                        parcel.writeString(str);
                        unitListener.transact(parcel, 2);
                    } catch (RemoteException e2) {
                        AdLog.warn("Failed to call onAdsExhausted");
                    }
                }
                return;
            }
            case 2:
                // Nothing is logged when no event logger is set. The clock field is only
                // null-checked; the timestamp comes from System.currentTimeMillis.
                if (nneVar.eventLogger != null) {
                    nneVar.clock.getClass();
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    int count = nneVar.getCount();
                    String key = nneVar.getRequestKey();
                    AdFormatType format = nneVar.adFormat;
                    nneVar.eventLogger.logEvent("", "", jCurrentTimeMillis, count, 0, null, format, key);
                    return;
                }
                return;
            case 3:
                nneVar.refresh();
                return;
            case 4:
                nneVar.refresh();
                return;
            // Every mode outside 0 to 4 releases the preloader.
            default:
                nneVar.release();
                return;
        }
    }

    public AdEventTask(AdPreloader preloader, int i) {
        this.mode = i;
        this.preloader = preloader;
    }
}
