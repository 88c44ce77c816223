/*
 * Static helpers. One builds a RemoteUserInfo for a package and uid with pid -1. The other builds
 * a BulletSpan with gap 32, the given color and radius 6.
 */
package com.cyletec;

import android.media.session.MediaSessionManager;
import android.text.style.BulletSpan;

public abstract class SpanFactory {

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int uid, String packageName){
        return new MediaSessionManager.RemoteUserInfo(packageName,-1,uid);
    }


    public static BulletSpan createBulletSpan(int color){
        return new BulletSpan(32, color, 6);
    }


}
