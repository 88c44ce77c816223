/*
 * Static pass-throughs that read and set a RenderNode's ambient and spot shadow colors, each an
 * ARGB int.
 */
package com.cyletec;

import android.view.RenderNode;

public abstract class RenderNodeShadowColors {

    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}
