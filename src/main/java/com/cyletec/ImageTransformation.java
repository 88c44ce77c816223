/*
 * Contract for resizing an image resource to a target width and height.
 */
package com.cyletec;

import android.content.Context;

public interface ImageTransformation extends CacheKey {
    Resource transform(Context context, Resource resource, int width, int height);
}
