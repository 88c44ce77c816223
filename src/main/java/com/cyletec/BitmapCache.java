package com.cyletec;

import android.graphics.Bitmap;

public interface BitmapCache {
    n31 clear();

    Maybe2<Bitmap> get(String str);

    n31 put(String str, Bitmap bitmap);

    n31 remove(String str);

    Maybe2<String> resolveFileName(String str);
}
