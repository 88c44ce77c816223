package com.cyletec;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/*
 * Kind 0 of TaskRunner (the ads SDK's native-ad image load into an ImageView, retried once the view
 * is laid out) with its constructor, moved out of it as it stands; only that body builds the kind,
 * so this file stays out of the build with the rest of that copy.
 */
final class TaskRunnerLibrary implements Runnable {
    public final Object target;
    public final Object data;
    public final Object owner;
    public final Object name;
    public final Object extra;
    public final int kind;

    TaskRunnerLibrary(ImageView imageView, EventType2 eventType2, ImageView imageView2, String str,
                      BitmapDrawable bitmapDrawable) {
        this.kind = 0;
        this.target = imageView;
        this.owner = eventType2;
        this.data = imageView2;
        this.name = str;
        this.extra = bitmapDrawable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BitmapDrawable defaultDrawable = (BitmapDrawable) this.extra;
                String url = (String) this.name;
                EventType2 eventType2 = (EventType2) this.owner;
                ImageView imageView = (ImageView) this.data;
                ImageView targetView = (ImageView) this.target;
                if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
                    EventType2.loadImage(imageView,
                            url, defaultDrawable,
                            AdLoadListener.sizeOf(imageView.getWidth(),  imageView.getHeight()));
                } else {
                    // Retry once the view has been laid out
                    PreDrawOnceListener.installOn(imageView, new TaskRunnerLibrary(imageView,
                            eventType2, imageView, url, defaultDrawable));
                }
                return;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
