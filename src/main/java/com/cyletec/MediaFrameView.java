/*
 * FrameLayout subclass built from a Context alone, exposing setters for media content and an
 * ImageView scale type.
 */
package com.cyletec;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaFrameView extends FrameLayout {
    public MediaFrameView(Context context) {
        super(context);
    }

    public void setMediaContent(SessionStatus mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
    }
}
