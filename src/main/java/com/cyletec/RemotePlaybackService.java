/*
 * A Binder-style interface to a remote media player. It exposes getters for playback state, speed,
 * duration, progress and media metadata, reset and release controls, and setters that connect
 * handler, owner and route binders. As an IInterface, it can be handed across processes through
 * Android's Binder.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemotePlaybackService extends IInterface {

    float getVolume();

    void setHandler(ServiceBinderInterface iRemotePlayerHandler);

    void setOwner(ServiceBinderInterface iRemotePlayerManager);

    boolean isPlaying();

    boolean isBuffering();

    void reset();

    void release();

    void setRoute(ServiceBinderInterface iRemoteRoute, ServiceBinderInterface id, ServiceBinderInterface qualifier);

    PlaybackSession getSession();

    AdAssetInfo getRequest();

    AttributionInfo getAttribution();

    float getSpeed();

    double getDuration();

    float getProgress();

    String getTitle();

    String getSubtitle();

    String getUri();

    String getName();

    String getArtist();

    String getAlbum();

    Bundle getExtras();

    ServiceBinderInterface getPrimaryHandle();
    ServiceBinderInterface getTarget();
    ServiceBinderInterface getOwner();

    List getItems();
}
