/*
 * Adapts a remote NativeAdDelegate to the NativeAd API. The constructor copies the delegate's
 * image and mute-reason binders into local lists, wrapping each one. The text, media, wrapper and
 * event methods forward to the delegate on every call. A RemoteException from the delegate is
 * swallowed: a list that fails partway keeps what it already collected, and a failing getter
 * returns null.
 */
package com.cyletec;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeAdWrapper extends NativeAd {
    public final ArrayList images = new ArrayList();
    public final ArrayList muteReasons = new ArrayList();
    public final NativeAdDelegate delegate;

    public NativeAdWrapper(NativeAdDelegate nativeAdDelegate) {
        new AtomicLong();
        this.delegate = nativeAdDelegate;
        try {
            List imageBinders = nativeAdDelegate.getImages();
            if (imageBinders != null) {
                for (Object binder : imageBinders) {
                    // Entries that are not IBinders, or that asInterface turns into null, are
                    // dropped rather than stored as null.
                    AdAssetInfo image = binder instanceof IBinder ? AttributionEntry.asInterface((IBinder) binder) : null;
                    if (image != null) {
                        this.images.add(new MapHolder(image));
                    }
                }
            }
        } catch (RemoteException ignored) {
        }
        // Each block has its own try, so a RemoteException while reading images does not stop the
        // mute reasons, icon or attribution from being read.
        try {
            List reasonBinders = this.delegate.getMuteReasons();
            if (reasonBinders != null) {
                for (Object binder : reasonBinders) {
                    MuteReasonInfo reason = binder instanceof IBinder ? MuteThisAdReasonStub.asInterface((IBinder) binder) : null;
                    if (reason != null) {
                        this.muteReasons.add(new OutputPrefixType3(reason));
                    }
                }
            }
        } catch (RemoteException ignored) {
        }
        try {
            AdAssetInfo icon = this.delegate.getIcon();
            if (icon != null) {
                // Each icon call sits in its own try, so one failing remote call does not skip the
                // later ones.
                try {
                    ServiceBinderInterface record = icon.getRecord();
                    if (record != null) {
                        Drawable drawable = (Drawable) ResultCode.unwrap(record);
                    }
                } catch (RemoteException ignored) {
                }
                try {
                    icon.getUri();
                } catch (RemoteException ignored) {
                }
                try {
                    icon.getScore();
                } catch (RemoteException ignored) {
                }
                try {
                    icon.getStatusCode();
                } catch (RemoteException ignored) {
                }
                try {
                    icon.getPriority();
                } catch (RemoteException ignored) {
                }
                FlagKey flag = Flags.NATIVE_AD_IMAGE_FLAG;
                // getParams is called only when NATIVE_AD_IMAGE_FLAG is on in the client flag
                // store.
                if ((Boolean) ClientFlags.instance.flagStore.get(flag)) {
                    icon.getParams();
                }
            }
        } catch (RemoteException ignored) {
        }
        try {
            if (this.delegate.getAttribution() != null) {
                AttributionInfo attribution = this.delegate.getAttribution();
                ArrayList attributionImages = new ArrayList();
                try {
                    attribution.loadText();
                } catch (RemoteException ignored) {
                }
                // A RemoteException from getImageBinders ends the attribution block through the
                // outer catch.
                for (Object binder : attribution.getImageBinders()) {
                    AdAssetInfo image = binder instanceof IBinder ? AttributionEntry.asInterface((IBinder) binder) : null;
                    if (image != null) {
                        attributionImages.add(new MapHolder(image));
                    }
                }
            }
        } catch (RemoteException ignored) {
        }
    }

    /**
     * A null result can mean either that the delegate has no primary text or that the remote call
     * failed; b behaves the same way for the secondary text.
     */
    @Override
    public final String a() {
        try {
            return this.delegate.getPrimaryText();
        } catch (RemoteException ignored) {
            return null;
        }
    }

    @Override
    public final String b() {
        try {
            return this.delegate.getSecondaryText();
        } catch (RemoteException ignored) {
            return null;
        }
    }

    /**
     * Builds a new MediaContentHolder on every call, and returns null when the delegate has no
     * content or the call fails.
     */
    @Override
    public final MediaContentHolder c() {
        MediaContentDelegate content;
        MediaContentHolder holder = null;
        try {
            content = this.delegate.getMediaContent();
        } catch (RemoteException ignored) {
            content = null;
        }
        if (content != null) {
            holder = new MediaContentHolder(content);
        }
        return holder;
    }

    @Override
    public final ServiceBinderInterface d() {
        try {
            return this.delegate.getObjectWrapper();
        } catch (RemoteException ignored) {
            return null;
        }
    }

    /**
     * Failures are dropped silently, so the caller cannot tell whether the event reached the
     * delegate.
     */
    @Override
    public final void recordEvent(Bundle bundle) {
        try {
            this.delegate.recordEvent(bundle);
        } catch (RemoteException ignored) {
        }
    }
}
