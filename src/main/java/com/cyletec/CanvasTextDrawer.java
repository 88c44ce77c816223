/*
 * Draws successive strings onto a canvas at a moving position, moving posX past each string so
 * that consecutive calls lay text out left to right.
 */
package com.cyletec;

import android.graphics.Canvas;
import androidx.room.util.DBUtil;

public class CanvasTextDrawer extends DBUtil {
    public final RegistryHandle drawContext;
    public float posX;
    public float posY;

    public CanvasTextDrawer(RegistryHandle registryHandle, float posX, float posY) {
        this.drawContext = registryHandle;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void drawText(String str) {
        RegistryHandle registryHandle = this.drawContext;
        Canvas canvas = (Canvas) registryHandle.a;
        // Drawing happens only when W() is true, and each of the two ae8 flags enables one pass
        // with its own paint.
        if (registryHandle.W()) {
            if (((ae8) registryHandle.c).b) {
                canvas.drawText(str, this.posX, this.posY, ((ae8) registryHandle.c).d);
            }
            if (((ae8) registryHandle.c).c) {
                canvas.drawText(str, this.posX, this.posY, ((ae8) registryHandle.c).e);
            }
        }
        // posX advances by the width measured with paint d even when nothing was drawn, so a
        // skipped string still takes up its space.
        this.posX = ((ae8) registryHandle.c).d.measureText(str) + this.posX;
    }
}
