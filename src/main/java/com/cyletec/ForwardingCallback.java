/*
 * Relays the outcome of an asynchronous result to a remote ResponseTarget, which must be a
 * ResponseTargetProxy. A failure is sent as one string with request code 2. A success is sent as a
 * typed list of Uri objects with code 1, and afterwards the same Uris may be handed to the owning
 * AdsService's dispatcher. The variant chosen at construction decides which AdsService lists and
 * switches the success path reads. forceNotify makes dispatching happen even when the service's
 * own switch is off.
 */
package com.cyletec;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ForwardingCallback implements ResultCallback {
    /**
     * 0 picks the path using blockedUris, allowedUris, reportAll and the hit counter; any other
     * value picks the path using the pattern lists and trackingEnabled.
     */
    public final int variant;
    public final ResponseTarget target;
    public final boolean forceNotify;
    public final AdsService owner;

    public ForwardingCallback(AdsService adsService, ResponseTarget responseTarget, boolean forceNotify, int variant) {
        this.variant = variant;
        this.target = responseTarget;
        this.forceNotify = forceNotify;
        this.owner = adsService;
    }

    @Override // com.cyletec.ResultCallback
    public final void onFailure(Throwable exception) {
        // Every variant reports failure identically: the message is appended after "Internal
        // error: ", so an exception with a null message sends "Internal error: null".
        switch (this.variant) {
            case 0:
                try {
                    String message = exception.getMessage();
                    AidlProxyBase proxy = (ResponseTargetProxy) this.target;
                    Parcel parcel = proxy.obtainRequest();
                    parcel.writeString("Internal error: " + message);
                    proxy.sendRequest(parcel, 2);
                    return;
                } catch (RemoteException unused) {
                    return;
                }
            default:
                try {
                    String message = exception.getMessage();
                    AidlProxyBase proxy = (ResponseTargetProxy) this.target;
                    Parcel parcel = proxy.obtainRequest();
                    parcel.writeString("Internal error: " + message);
                    proxy.sendRequest(parcel, 2);
                    return;
                } catch (RemoteException unused) {
                    return;
                }
        }
    }

    @Override // com.cyletec.ResultCallback
    public final void onSuccess(Object result) {
        boolean forceNotify = this.forceNotify;
        AdsService adsService = this.owner;
        ResponseTarget responseTarget = this.target;
        switch (this.variant) {
            case 0:
                List uris = (List) result;
                try {
                    // matchesAny is given the allowed list before the blocked list, the same
                    // argument order the default path uses with its pattern lists.
                    ArrayList blockedUris = adsService.blockedUris;
                    ArrayList allowedUris = adsService.allowedUris;
                    AdDispatcher dispatcher = adsService.dispatcher;
                    // Counts at most one hit per response.
                    Iterator it = uris.iterator();
                    while (it.hasNext()) {
                        if (AdsService.matchesAny((Uri) it.next(), allowedUris, blockedUris)) {
                            adsService.hitCounter.getAndIncrement();
                            break;
                        }
                    }
                    // The list goes to the target before any dispatching, so a RemoteException
                    // from this send skips the whole dispatch loop; the hit counter has already
                    // been bumped by then.
                    AidlProxyBase proxy = (ResponseTargetProxy) responseTarget;
                    Parcel parcel = proxy.obtainRequest();
                    parcel.writeTypedList(uris);
                    proxy.sendRequest(parcel, 1);
                    // Dispatching runs only when the service reports all responses or this
                    // callback was built with forceNotify.
                    if (!adsService.reportAll && !forceNotify) {
                        return;
                    }
                    it = uris.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        // A matched Uri is dispatched as the string of its withQueryParam rewrite
                        // with clientId and "1". An unmatched one is dispatched unchanged only
                        // while FORWARD_UNMATCHED_URIS is true, and that flag is read anew for
                        // each Uri.
                        if (AdsService.matchesAny(uri, allowedUris, blockedUris)) {
                            dispatcher.dispatch(AdsService.withQueryParam(uri, adsService.clientId, "1").toString(), null, null, null);
                        } else {
                            FlagKey flagKey = Flags.FORWARD_UNMATCHED_URIS;
                            if (((Boolean) ClientFlags.instance.store.getValue(flagKey)).booleanValue()) {
                                dispatcher.dispatch(uri.toString(), null, null, null);
                            }
                        }
                    }
                    return;
                } catch (RemoteException unused) {
                    return;
                }
            default:
                // This path requires an ArrayList; any other List implementation fails this cast
                // with ClassCastException.
                ArrayList uriList = (ArrayList) result;
                try {
                    AidlProxyBase proxy = (ResponseTargetProxy) responseTarget;
                    Parcel parcel = proxy.obtainRequest();
                    parcel.writeTypedList(uriList);
                    proxy.sendRequest(parcel, 1);
                    boolean trackingEnabled = adsService.trackingEnabled;
                    AdDispatcher dispatcher = adsService.dispatcher;
                    // No hit is counted on this path; dispatching follows the same matched and
                    // unmatched rules as variant 0, but checks against allowedPatterns and
                    // blockedPatterns.
                    if (trackingEnabled || forceNotify) {
                        Iterator it = uriList.iterator();
                        while (it.hasNext()) {
                            Uri uri = (Uri) it.next();
                            if (AdsService.matchesAny(uri, adsService.allowedPatterns, adsService.blockedPatterns)) {
                                dispatcher.dispatch(AdsService.withQueryParam(uri, adsService.clientId, "1").toString(), null, null, null);
                            } else {
                                FlagKey flagKey = Flags.FORWARD_UNMATCHED_URIS;
                                if (((Boolean) ClientFlags.instance.store.getValue(flagKey)).booleanValue()) {
                                    dispatcher.dispatch(uri.toString(), null, null, null);
                                }
                            }
                        }
                        return;
                    }
                    return;
                } catch (RemoteException unused) {
                    return;
                }
        }
    }
}
