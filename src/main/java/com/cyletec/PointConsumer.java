/*
 * Callback that receives one PointF. Implementations decide what to do with it.
 */
package com.cyletec;

import android.graphics.PointF;

public interface PointConsumer {
    void accept(PointF pointF);
}
