/*
 * Server side of a Binder interface for controlling video playback. The constructor registers the
 * interface descriptor, and asVideoController turns a binder into a VideoController.
 * dispatchTransaction decodes each incoming transaction code into a call of the matching method
 * and writes the reply.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class VideoControllerStub extends BinderStub implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static VideoController asVideoController(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        // A same-process binder returns its local object, so calls reach it directly. Any other
        // binder, or one whose local object is not a VideoController, is wrapped in
        // VideoControllerProxy.
        return localInterface instanceof VideoController ? (VideoController) localInterface : new VideoControllerProxy(iBinder);
    }

    /**
     * Returns true when the code is handled and false for any code outside 1 to 13. For every
     * handled code, writeNoException goes into the reply before any result, because the caller
     * reads the exception header first.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        boolean result;
        VideoLifecycleCallbacks videoLifecycleCallbacks;
        switch (i) {
            case 1:
                play();
                parcel2.writeNoException();
                return true;
            case 2:
                pause();
                parcel2.writeNoException();
                return true;
            case 3:
                boolean muted = ParcelHelper.readBoolean(parcel);
                ParcelHelper.checkNoDataLeft(parcel);
                setMuted(muted);
                parcel2.writeNoException();
                return true;
            case 4:
                result = isMuted();
                parcel2.writeNoException();
                // Boolean results leave the switch and share the tail that writes them as an int.
                break;
            case 5:
                int playbackState = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(playbackState);
                return true;
            case 6:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 7:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 8:
                IBinder strongBinder = parcel.readStrongBinder();
                // A null binder clears the callbacks by passing null. A local
                // VideoLifecycleCallbacks is used directly, and any other binder is wrapped.
                if (strongBinder != null) {
                    IInterface callbacksInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    videoLifecycleCallbacks = callbacksInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) callbacksInterface : new VideoLifecycleCallbacks(strongBinder);
                } else {
                    videoLifecycleCallbacks = null;
                }
                ParcelHelper.checkNoDataLeft(parcel);
                setLifecycleCallbacks(videoLifecycleCallbacks);
                parcel2.writeNoException();
                return true;
            case 9:
                float volume = getVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(volume);
                return true;
            case 10:
                result = isPlaying();
                parcel2.writeNoException();
                break;
            case 11:
                VideoLifecycleCallbacks lifecycleCallbacks = getLifecycleCallbacks();
                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, lifecycleCallbacks);
                return true;
            case 12:
                result = isLooping();
                parcel2.writeNoException();
                break;
            case 13:
                stop();
                parcel2.writeNoException();
                return true;
            default:
                // Unknown codes return false without writing to the reply.
                return false;
        }
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Writes 1 for true and 0 for false; for example, isMuted returning true puts the int 1
        // after the no-exception header.
        parcel2.writeInt(result ? 1 : 0);
        return true;
    }
}
