/*
 * Passes a context and a media session token straight to its superclass constructor and adds
 * nothing else.
 */
package com.cyletec;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaControllerImpl extends android.support.v4.media.session.a {
	public MediaControllerImpl(Context context, MediaSessionCompat.Token token) {
		super(context, token);
	}
}
