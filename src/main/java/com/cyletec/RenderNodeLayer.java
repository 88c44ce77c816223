/*
 * Graphics layer backed by a platform RenderNode. Most setters store the property in a field for
 * the matching getter and push it to the node. record redirects the shared canvas wrapper and draw
 * context into the node's display list, runs the draw block, and then restores the earlier state.
 * Clipping and layer type are derived: updateClipState picks bounds or outline clipping from the
 * clip flag and outline presence, and updateLayerType forces an offscreen layer for any blend mode
 * other than 3. Sizes are packed longs with width in the high 32 bits and height in the low 32
 * bits.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderNodeLayer implements GraphicsLayerBackend {
    /**
     * Shared by all instances; getAndSet lets only the first layer that is constructed run the
     * property write-back block.
     */
    public static final AtomicBoolean sFirstInstance = new AtomicBoolean(true);
    public final LayerDrawScope content;
    public final ClientHolder2 clientHolder;
    public final RenderNode renderNode;
    public float rotationZ;
    public float elevation;
    public float scaleX;
    public float scaleY;
    public Paint layerPaint;
    /**
     * Requested type (0, 1 or 2, as handled by applyLayerType); the type actually applied can be 1
     * instead when the blend mode forces it.
     */
    public int layerType;
    /**
     * Blend mode code; 3 is the constructor default and the only value that does not force an
     * offscreen layer.
     */
    public int blendMode;
    public float alpha;
    public float cameraDistance;
    /**
     * Set when setPivotOffset received the unspecified offset, so that setPosition recenters the
     * pivot on every size change.
     */
    public boolean pivotCentered;
    /**
     * Created on first use by getMatrix and then reused, so every call returns the same instance,
     * refilled.
     */
    public Matrix matrix;
    /**
     * Packed outline size; record sizes its canvas from the larger of this value and size on each
     * axis.
     */
    public long outlineSize;
    /**
     * True while a non-null outline is set; this selects outline clipping over bounds clipping.
     */
    public boolean outlineSet;
    public boolean clipEnabled;
    /**
     * Last clip values written to the node, so updateClipState only calls into the node when a
     * value changes.
     */
    public boolean clipToOutlineApplied;
    public boolean clipToBoundsApplied;
    /**
     * Packed layer size that setPosition updates and that pivot centering and record read.
     */
    public long size;
    public long ambientShadowColor;
    public long spotShadowColor;

    public RenderNodeLayer(OwnerView view, ClientHolder2 clientHolder, LayerDrawScope content) {
        this.clientHolder = clientHolder;
        this.content = content;
        this.renderNode = RenderNode.create("Compose", view);
        this.size = 0;
        this.outlineSize = 0;
        if (sFirstInstance.getAndSet(false)) {
            // Only the first layer: write every property back with its current value.
            renderNode.setScaleX(renderNode.getScaleX());
            renderNode.setScaleY(renderNode.getScaleY());
            renderNode.setTranslationX(renderNode.getTranslationX());
            renderNode.setTranslationY(renderNode.getTranslationY());
            renderNode.setElevation(renderNode.getElevation());
            renderNode.setRotation(renderNode.getRotation());
            renderNode.setRotationX(renderNode.getRotationX());
            renderNode.setRotationY(renderNode.getRotationY());
            renderNode.setCameraDistance(renderNode.getCameraDistance());
            renderNode.setPivotX(renderNode.getPivotX());
            renderNode.setPivotY(renderNode.getPivotY());
            renderNode.setClipToOutline(renderNode.getClipToOutline());
            renderNode.setClipToBounds(false);
            renderNode.setAlpha(renderNode.getAlpha());
            renderNode.isValid();
            renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            renderNode.offsetLeftAndRight(0);
            renderNode.offsetTopAndBottom(0);
            // The shadow color accessors exist only from API 28, which is why they are guarded.
            if (Build.VERSION.SDK_INT >= 28) {
                RenderNodeShadowColors.setAmbientShadowColor(renderNode, RenderNodeShadowColors.getAmbientShadowColor(renderNode));
                RenderNodeShadowColors.setSpotShadowColor(renderNode, RenderNodeShadowColors.getSpotShadowColor(renderNode));
            }
            RenderNodeUtils.discardRenderNode(renderNode);
            renderNode.setLayerType(0);
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering());
        }
        // Every layer starts with bounds clipping off, which matches clipToBoundsApplied being
        // false, and with the default layer type.
        this.renderNode.setClipToBounds(false);
        applyLayerType(0);
        this.layerType = 0;
        this.blendMode = 3;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long defaultColor = ColorValues.defaultShadowColor;
        this.ambientShadowColor = defaultColor;
        this.spotShadowColor = defaultColor;
        // The camera distance field starts at 8, but the node keeps its own value until
        // setCameraDistance is called.
        this.cameraDistance = 8.0f;
    }

    @Override
    public final void setClip(boolean value) {
        this.clipEnabled = value;
        updateClipState();
    }

    @Override
    public final boolean isValid() {
        return this.renderNode.isValid();
    }

    @Override
    public final LayerEffect getLayerEffect() {
        return null;
    }

    @Override
    public final void record(ScreenDensity density, LayoutDirection layoutDirection, LayerHandle layer, DrawBlock block) {
        // The node's display list is recorded into, and the draw context is temporarily pointed at
        // this layer.
        long size = this.size;
        long outlineSize = this.outlineSize;
        // The canvas covers the larger of the two sizes on each axis; for example, a 100x40 size
        // with a 90x60 outline records a 100x60 canvas.
        int maxWidth = Math.max((int) (size >> 32), (int) (outlineSize >> 32));
        int maxHeight = Math.max((int) (size & 4294967295L), (int) (outlineSize & 4294967295L));
        DisplayListCanvas rNCanvas = this.renderNode.start(maxWidth, maxHeight);
        try {
            // The shared canvas wrapper is pointed at the recording canvas, so everything the draw
            // block draws lands in this node.
            AndroidCanvasWrapper androidCanvas = this.clientHolder.client;
            Canvas recordingCanvas = (Canvas) (Object) rNCanvas;
            Canvas targetCanvas = androidCanvas.nativeCanvas;
            androidCanvas.nativeCanvas = recordingCanvas;
            LayerDrawScope drawEntity = this.content;
            DrawContextState drawContext = drawEntity.drawContext;
            long drawSize = SizeConversions.toSize(this.size);
            // Density and direction are read from the owner's draw parameters before being
            // overwritten, so they can be restored afterwards.
            DrawParameters drawParams = ((LayerDrawScope) drawContext.owner).drawParams;
            ScreenDensity prevDensity = drawParams.density;
            LayoutDirection prevLayoutDirection = drawParams.layoutDirection;
            DrawCanvas prevCanvas = drawContext.getCanvas();
            long prevSize = drawContext.getSize();
            LayerHandle previousLayer = (LayerHandle) drawContext.layer;
            // The context takes this layer's density, direction, wrapper canvas, size and layer
            // for the duration of the block.
            drawContext.setDensity(density);
            drawContext.setLayoutDirection(layoutDirection);
            drawContext.setCanvas(androidCanvas);
            drawContext.setSize(drawSize);
            drawContext.layer = layer;
            // save and restore bracket the block so that any canvas state it leaves behind is
            // undone.
            androidCanvas.save();
            try {
                block.invoke(drawEntity);
            } catch (Throwable e) {
                // If the block throws, the canvas and draw context are restored before the
                // exception is rethrown.
                androidCanvas.restore();
                DrawContextState currentContext = drawEntity.drawContext;
                currentContext.setDensity(prevDensity);
                currentContext.setLayoutDirection(prevLayoutDirection);
                currentContext.setCanvas(prevCanvas);
                currentContext.setSize(prevSize);
                currentContext.layer = previousLayer;
                throw e;
            }
            androidCanvas.restore();
            drawContext.setDensity(prevDensity);
            drawContext.setLayoutDirection(prevLayoutDirection);
            drawContext.setCanvas(prevCanvas);
            drawContext.setSize(prevSize);
            drawContext.layer = previousLayer;
            // The wrapper's native canvas is put back last, after the context is restored.
            androidCanvas.nativeCanvas = targetCanvas;
        } finally {
            // end always runs, so the display list is closed even when the block throws.
            this.renderNode.end(rNCanvas);
        }
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final void setCameraDistance(float value) {
        this.cameraDistance = value;
        // The node receives the negated value while the field keeps the value as given, so
        // getCameraDistance returns exactly what was set.
        this.renderNode.setCameraDistance(-value);
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final void setAmbientShadowColor(long color) {
        // Below API 28 this call does nothing and the field keeps its old value, so the getter
        // reports only colors that were applied.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = color;
            RenderNodeShadowColors.setAmbientShadowColor(this.renderNode, ColorConversions.toArgb(color));
        }
    }

    @Override
    public final void setSpotShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = color;
            RenderNodeShadowColors.setSpotShadowColor(this.renderNode, ColorConversions.toArgb(color));
        }
    }

    @Override
    public final void resetRotationX() {
        // The resets write zero directly to the node; no field tracks these values.
        this.renderNode.setRotationX(0.0f);
    }

    @Override
    public final void resetRotationY() {
        this.renderNode.setRotationY(0.0f);
    }

    @Override
    public final void resetTranslationX() {
        this.renderNode.setTranslationX(0.0f);
    }

    @Override
    public final int getLayerType() {
        return this.layerType;
    }

    @Override
    public final void discard() {
        RenderNodeUtils.discardRenderNode(this.renderNode);
    }

    @Override
    public final void resetTranslationY() {
        this.renderNode.setTranslationY(0.0f);
    }

    @Override
    public final void setAlpha(float value) {
        this.alpha = value;
        this.renderNode.setAlpha(value);
    }

    @Override
    public final void setLayerType(int renderEffect) {
        // The request is stored, but updateLayerType applies 1 instead whenever the blend mode is
        // not 3.
        this.layerType = renderEffect;
        updateLayerType();
    }

    @Override
    public final void setPivotOffset(long pivotOffset) {
        // An unspecified offset centers the pivot on the layer size.
        if ((9223372034707292159L & pivotOffset) == 9205357640488583168L) {
            this.pivotCentered = true;
            // For example, a 200x100 size centers the pivot at (100, 50).
            this.renderNode.setPivotX((float) ((int) (this.size >> 32)) / 2.0f);
            this.renderNode.setPivotY((float) ((int) (this.size & 4294967295L)) / 2.0f);
            return;
        }
        this.pivotCentered = false;
        // Otherwise the high and low 32 bits are the float bit patterns of the x and y pivot.
        this.renderNode.setPivotX(Float.intBitsToFloat((int) (pivotOffset >> 32)));
        this.renderNode.setPivotY(Float.intBitsToFloat((int) (pivotOffset & 4294967295L)));
    }

    @Override
    public final void setPosition(int left, long newSize, int top) {
        // For example, left 10 and top 20 with a 30x40 size set the bounds to 10, 20, 40, 60.
        int width = (int) (newSize >> 32);
        int height = (int) (newSize & 4294967295L);
        this.renderNode.setLeftTopRightBottom(left, top, left + width, top + height);
        // The pivot is recentered only when the size changes while in centered mode, and the new
        // size is stored after that.
        if (!PackedSize.areEqual(this.size, newSize)) {
            if (this.pivotCentered) {
                this.renderNode.setPivotX(((float) width) / 2.0f);
                this.renderNode.setPivotY(((float) height) / 2.0f);
            }
            this.size = newSize;
        }
    }

    @Override
    public final float getTranslationX() {
        // Translation and rotation on X and Y are not tracked, so these getters return 0 whatever
        // the node holds.
        return 0.0f;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final void setBlendMode(int value) {
        // An equal value returns early, so the paint and layer type change only when the mode
        // does.
        if (this.blendMode != value) {
            this.blendMode = value;
            Paint paint = this.layerPaint;
            // The paint is created on the first blend change and kept for applyLayerType to
            // attach.
            if (paint == null) {
                paint = new Paint();
                this.layerPaint = paint;
            }
            paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(value)));
            // The applied layer type is derived again for the new mode.
            updateLayerType();
        }
    }

    @Override
    public final Matrix getMatrix() {
        Matrix result = this.matrix;
        if (result == null) {
            result = new Matrix();
            this.matrix = result;
        }
        // The node's current transform is copied into the cached matrix on every call.
        this.renderNode.getMatrix(result);
        return result;
    }

    @Override
    public final void setScaleY(float value) {
        this.scaleY = value;
        this.renderNode.setScaleY(value);
    }

    @Override
    public final void setScaleX(float value) {
        this.scaleX = value;
        this.renderNode.setScaleX(value);
    }

    @Override
    public final void reapplyLayerType() {
        updateLayerType();
    }

    public final void updateClipState() {
        // At most one clip mode is on: clip with an outline gives outline clipping only, clip
        // without an outline gives bounds clipping only, and clip off turns both off.
        boolean clipToBounds = this.clipEnabled && !this.outlineSet;
        boolean clipToOutline = this.clipEnabled && this.outlineSet;
        if (clipToBounds != this.clipToBoundsApplied) {
            this.clipToBoundsApplied = clipToBounds;
            this.renderNode.setClipToBounds(clipToBounds);
        }
        if (clipToOutline != this.clipToOutlineApplied) {
            this.clipToOutlineApplied = clipToOutline;
            this.renderNode.setClipToOutline(clipToOutline);
        }
    }

    public final void updateLayerType() {
        int type = this.layerType;
        // A non-default blend mode needs an offscreen layer.
        if (type == 1 || this.blendMode != 3) {
            // For example, layerType 2 with blend mode 3 applies 2, but with any other blend mode
            // it applies 1.
            applyLayerType(1);
        } else {
            applyLayerType(type);
        }
    }

    public final void applyLayerType(int type) {
        // Type 1 sets node layer type 2 with overlapping rendering on; type 2 sets node layer type
        // 0 with overlapping rendering off; any other value sets 0 with it on. The layer paint,
        // which is null until the first blend change, is attached in every case.
        if (type == 1) {
            this.renderNode.setLayerType(2);
            this.renderNode.setLayerPaint(this.layerPaint);
            this.renderNode.setHasOverlappingRendering(true);
        } else if (type == 2) {
            this.renderNode.setLayerType(0);
            this.renderNode.setLayerPaint(this.layerPaint);
            this.renderNode.setHasOverlappingRendering(false);
        } else {
            this.renderNode.setLayerType(0);
            this.renderNode.setLayerPaint(this.layerPaint);
            this.renderNode.setHasOverlappingRendering(true);
        }
    }

    @Override
    public final void setElevation(float value) {
        this.elevation = value;
        this.renderNode.setElevation(value);
    }

    @Override
    public final float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public final void setRotationZ(float value) {
        this.rotationZ = value;
        this.renderNode.setRotation(value);
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        // The outline size is stored before the clip update so that record can size its canvas
        // from it; a null outline falls back to bounds clipping while clip is on.
        this.outlineSize = outlineSize;
        this.renderNode.setOutline(outline);
        this.outlineSet = outline != null;
        updateClipState();
    }

    @Override
    public final void draw(DrawCanvas canvas) {
        Canvas defaultCanvas = CanvasDefaults.emptyCanvas;
        // The target canvas must be the native canvas of a wrapper that is really a
        // DisplayListCanvas, because the node is drawn straight into it.
        Canvas target = ((AndroidCanvasWrapper) canvas).nativeCanvas;
        ((DisplayListCanvas) (Object) target).drawRenderNode(this.renderNode);
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }
}
