/*
 * Backs a graphics layer with an android.graphics.RenderNode. Most setters store the value in a
 * field, which the matching getter returns, and push it to the node; applyClip and
 * updateCompositingStrategy instead derive clip and compositing from several fields together.
 * record sends a DrawCallback's drawing through the shared draw scope into the node's display
 * list, and draw replays that list on a target canvas. One lazily created Paint carries the blend
 * mode and color filter and goes to the node whenever compositing is configured.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class RenderNodeLayer2 implements GraphicsLayerBackend {
    /**
     * Created on first use by setBlendMode or clearColorFilter; until then configureCompositing
     * passes null to the node.
     */
    public Paint paint;
    /**
     * Reused by calculateMatrix, so each call overwrites the matrix that an earlier caller
     * received.
     */
    public Matrix matrix;
    /**
     * Set by setOutline; decides whether clipping uses the outline or the bounds.
     */
    public boolean hasOutline;
    public float shadowElevation;
    public float rotationZ;
    public boolean clip;
    /**
     * clipToBounds and clipToOutline mirror what was last pushed to the node, so applyClip calls
     * the node only when a value changes.
     */
    public boolean clipToBounds;
    public boolean clipToOutline;
    public final ClientHolder2 canvasHolder;
    public final LayerDrawScope drawScope;
    public final RenderNode renderNode;
    /**
     * The last size converted from the packed size in setPosition; it is copied into the draw
     * context on every record.
     */
    public long size;
    public float alpha;
    public int blendMode;
    public float scaleX;
    public float scaleY;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float cameraDistance;
    public int compositingStrategy;

    public RenderNodeLayer2() {
        ClientHolder2 clientHolder2 = new ClientHolder2();
        LayerDrawScope layerDrawScope = new LayerDrawScope();
        this.canvasHolder = clientHolder2;
        this.drawScope = layerDrawScope;
        this.renderNode = new RenderNode("graphicsLayer");
        this.size = 0L;
        this.renderNode.setClipToBounds(false);
        // Runs while paint is still null, so the node starts with no layer paint.
        configureCompositing(this.renderNode, 0);
        this.alpha = 1.0f;
        // The initial blend mode 3 is the only value for which updateCompositingStrategy does not
        // force a compositing layer.
        this.blendMode = 3;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.ambientShadowColor = ColorConstants.defaultShadowColor;
        this.spotShadowColor = ColorConstants.defaultShadowColor;
        this.cameraDistance = 8.0f;
        this.compositingStrategy = 0;
    }

    @Override
    public final void setAmbientShadowColor(long color) {
        this.ambientShadowColor = color;
        // The long color is kept for the getter, while the node receives it converted to an ARGB
        // int.
        this.renderNode.setAmbientShadowColor(ColorConversions.toArgb(color));
    }

    @Override
    public final void clearColorFilter() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // Compositing is applied again afterwards, because the node receives the paint only when
        // configureCompositing runs.
        paint.setColorFilter(null);
        updateCompositingStrategy();
    }

    @Override
    public final void setScaleX(float scale) {
        this.scaleX = scale;
        this.renderNode.setScaleX(scale);
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public final float getTranslationX() {
        return 0.0f;
    }

    @Override
    public final void resetTranslationX() {
        this.renderNode.setTranslationX(0.0f);
    }

    @Override
    public final void setClip(boolean clip) {
        this.clip = clip;
        applyClip();
    }

    @Override
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override
    public final void setCompositingStrategy(int strategy) {
        this.compositingStrategy = strategy;
        updateCompositingStrategy();
    }

    @Override
    public final void setSpotShadowColor(long color) {
        this.spotShadowColor = color;
        this.renderNode.setSpotShadowColor(ColorConversions.toArgb(color));
    }

    @Override
    public final Matrix calculateMatrix() {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        // Fills the cached matrix with the node's current transform.
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final void setCameraDistance(float distance) {
        this.cameraDistance = distance;
        this.renderNode.setCameraDistance(distance);
    }

    @Override
    public final float getShadowElevation() {
        return this.shadowElevation;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    // A non-default blend mode always needs an offscreen compositing layer.
    public final void updateCompositingStrategy() {
        int strategy = this.compositingStrategy;
        // Strategy 1, or any blend mode other than 3, sets strategy 1 on the node, so strategy 2
        // with blend mode 5 still gets a compositing layer; with blend mode 3 the requested
        // strategy is used as it is.
        if (strategy == 1 || this.blendMode != 3) {
            configureCompositing(this.renderNode, 1);
            return;
        }
        configureCompositing(this.renderNode, strategy);
    }

    public final void applyClip() {
        boolean clip = this.clip;
        boolean clipOutline = false;
        // Clipping uses one mode at a time: clip with an outline clips to the outline, clip
        // without one clips to the bounds, and no clip turns both off.
        boolean clipBounds = clip && !this.hasOutline;
        if (clip && this.hasOutline) {
            clipOutline = true;
        }
        if (clipBounds != this.clipToBounds) {
            this.clipToBounds = clipBounds;
            this.renderNode.setClipToBounds(clipBounds);
        }
        if (clipOutline != this.clipToOutline) {
            this.clipToOutline = clipOutline;
            this.renderNode.setClipToOutline(clipOutline);
        }
    }

    /**
     * Strategy 1 uses a compositing layer with the paint and keeps overlapping rendering on;
     * strategy 2 uses neither; any other value uses no layer but keeps overlapping rendering on.
     */
    public final void configureCompositing(RenderNode node, int strategy) {
        if (strategy == 1) {
            node.setUseCompositingLayer(true, this.paint);
            node.setHasOverlappingRendering(true);
            return;
        }
        Paint paint = this.paint;
        if (strategy == 2) {
            node.setUseCompositingLayer(false, paint);
            node.setHasOverlappingRendering(false);
            return;
        }
        node.setUseCompositingLayer(false, paint);
        node.setHasOverlappingRendering(true);
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    /**
     * Replays the display list built by record onto the native canvas inside the wrapper; a canvas
     * that is not a CanvasWrapper throws ClassCastException at the cast.
     */
    @Override
    public final void draw(CanvasApi canvas) {
        Canvas emptyCanvas = AndroidCanvasSupport.emptyCanvas;
        ((CanvasWrapper) canvas).nativeCanvas.drawRenderNode(this.renderNode);
    }

    @Override
    public final void setShadowElevation(float elevation) {
        this.shadowElevation = elevation;
        this.renderNode.setElevation(elevation);
    }

    @Override
    public final void setRotationZ(float rotation) {
        this.rotationZ = rotation;
        this.renderNode.setRotationZ(rotation);
    }

    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        this.renderNode.setOutline(outline);
        // A null outline clears hasOutline, so an active clip falls back to the bounds.
        this.hasOutline = outline != null;
        applyClip();
    }

    @Override
    public final void setBlendMode(int mode) {
        this.blendMode = mode;
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // The blend mode reaches the node only through this paint, which updateCompositingStrategy
        // passes on while it may also force a compositing layer.
        paint.setBlendMode(BlendModes.toPlatform(mode));
        updateCompositingStrategy();
    }

    @Override
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public final void setPosition(int x, long packedSize, int y) {
        // Width is in the high 32 bits of packedSize and height in the low 32: x 10, y 20 and a
        // packed size of 100 by 50 give bounds 10, 20, 110, 70.
        this.renderNode.setPosition(x, y, ((int) (packedSize >> 32)) + x, ((int) (4294967295L & packedSize)) + y);
        this.size = SizeConversions.toSize(packedSize);
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final LayerEffect getRenderEffect() {
        return null;
    }

    @Override
    public final void setScaleY(float scale) {
        this.scaleY = scale;
        this.renderNode.setScaleY(scale);
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public final void setPivotOffset(long pivot) {
        RenderNode renderNode = this.renderNode;
        // An unspecified offset (both halves NaN) resets the pivot to the center.
        if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            renderNode.resetPivot();
            return;
        }
        // X is the float stored in the high 32 bits and Y the float stored in the low 32 bits.
        renderNode.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
        this.renderNode.setPivotY(Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final void resetRotationX() {
        this.renderNode.setRotationX(0.0f);
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        this.renderNode.setAlpha(alpha);
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final void resetTranslationY() {
        this.renderNode.setTranslationY(0.0f);
    }

    @Override
    public final void resetRotationY() {
        this.renderNode.setRotationY(0.0f);
    }

    @Override
    public final void record(ScreenDensity density, LayoutDirection layoutDirection3, LayerHandle layer, DrawCallback block) {
        LayerDrawScope scope = this.drawScope;
        // beginRecording starts a new display list, and endRecording in the finally block closes
        // it even if the block throws.
        RecordingCanvas canvasStart = this.renderNode.beginRecording();
        try {
            ClientHolder2 clientHolder2 = this.canvasHolder;
            CanvasWrapper wrapper = clientHolder2.wrapper;
            Canvas previousCanvas = wrapper.nativeCanvas;
            // The shared wrapper is pointed at the recording canvas so the block's drawing goes
            // into the node; its previous canvas is put back once the block returns.
            wrapper.nativeCanvas = canvasStart;
            Value context = scope.context;
            // The draw context is filled again on every recording, so the block sees the current
            // density, direction, layer and the size from setPosition.
            context.setDensity(density);
            context.setLayoutDirection(layoutDirection3);
            context.layer = layer;
            context.setSize(this.size);
            context.setCanvas(wrapper);
            block.invoke(scope);
            clientHolder2.wrapper.nativeCanvas = previousCanvas;
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }
}
