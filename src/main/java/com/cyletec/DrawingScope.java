/*
 * Drawing helpers over packed float pairs, where x sits in the high 32 bits of a long and y in the
 * low 32 bits. The static helpers read flag bits from their last int argument. Each set bit
 * replaces one argument with a fixed value before the call goes to the scope's own draw methods or
 * to the canvas. The interface methods supply the draw context, the layout direction and the
 * primitive draw calls that those helpers rely on.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

public interface DrawingScope
        extends Density {
    // Subtracts two packed float pairs (x in the high 32 bits, y in the low 32 bits).
    public static long subtractPacked(long first, long second) {
        // Each half is unpacked to a float, subtracted and repacked; for example (10, 20) minus
        // (3, 5) gives (7, 15), with y masked so its sign bits cannot spill into x.
        float leftX = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float leftY = Float.intBitsToFloat((int) (first & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (second & 0xFFFFFFFFL));
        return (long) Float.floatToRawIntBits(leftX) << 32 |
                Float.floatToRawIntBits(leftY) & 0xFFFFFFFFL;
    }

    public static void drawRectWithDefaults(DrawingScope scope, ShapeBrush brush, long onlyIfScaleFractionGreaterThan, long size, float alpha, ShapeStyle style, int maxRetentionSpacePx, int maxRetentionSpacePx2) {
        ShapeBrush br = brush;
        // Bit 0x10 uses the bounds value again as the size, otherwise the size argument is used;
        // the brush is passed through unchanged.
        long left = (maxRetentionSpacePx2 & 0x10) != 0 ? onlyIfScaleFractionGreaterThan : size;
        // Bit 0x20 forces alpha to 1.0 and bit 0x200 forces the mode to 1; the top-left is always
        // the zero offset.
        scope.drawRoundRect(br, 0L, onlyIfScaleFractionGreaterThan, left, (maxRetentionSpacePx2 & 0x20) != 0 ? 1.0F : alpha, style, (maxRetentionSpacePx2 & 0x200) != 0 ? 1 : maxRetentionSpacePx);
    }

    public static void drawRectFilled(DrawingScope owningComposition, long brush, long topLeft, int i) {
        // Bit 4 draws over the whole scope: the size minus a zero offset is the size itself, so
        // the rect runs from the origin to the far corner.
        long offset = (i & 4) != 0 ? subtractPacked(owningComposition.getSizeLong(), 0L) : topLeft;
        // Bit 64 selects mode 3, otherwise mode 0; the style is always the shared instance.
        int mode = (i & 64) != 0 ? 3 : 0;
        owningComposition.drawRect(brush, 0L, offset, SharedInstance.INSTANCE, mode);
    }

    public static void drawCircle(NodeDrawScope owningComposition, long brush, float blurRadius) {
        long pixelSize = owningComposition.canvasScope.getSizeCompact();
        CanvasScope defaultScope = owningComposition.canvasScope;
        // The canvas receives the radius, the compact size value and a colour paint built from the
        // brush with mode 3.
        defaultScope.drawParams.canvas.drawCircle(blurRadius, pixelSize, CanvasScope.colorPaint(defaultScope, brush, SharedInstance.INSTANCE, 3));
    }

    public static void drawRoundedRect(NodeDrawScope scope, FocusUtils brush, long dstOffset, long dstSize, long cornerRadius, PaintStyle style, int srcSize) {
        // Bit 2 anchors the rect at the origin instead of dstOffset.
        long off = (srcSize & 2) != 0 ? 0L : dstOffset;
        // With bit 4 set the extent is the scope size minus the anchor, so the rect reaches the
        // bottom-right corner; for example size (100, 50) and anchor (10, 5) give extent (90, 45).
        long offset = (srcSize & 4) != 0 ? subtractPacked(scope.canvasScope.getSizeLong(), off) : dstSize;
        PaintStyle drawScope = (srcSize & 0x20) != 0 ? SharedInstance.INSTANCE : style;
        CanvasScope defaultScope = scope.canvasScope;
        DrawCanvas d = defaultScope.drawParams.canvas;
        float x = Float.intBitsToFloat((int) (off >> 32));
        float y = Float.intBitsToFloat((int) (off & 0xFFFFFFFFL));
        // Right and bottom are the anchor plus the extent, because the canvas call takes edges
        // rather than a size.
        float right = x + Float.intBitsToFloat((int) (offset >> 32));
        float bottom = y + Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        float rx = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float ry = Float.intBitsToFloat((int) (cornerRadius & 0xFFFFFFFFL));
        // The corner radius splits into separate x and y radii, and the paint always uses alpha
        // 1.0.
        d.drawRoundRect(x, y, right, bottom, rx, ry, defaultScope.brushPaint(brush, drawScope, 1.0F, null, 3, 1));
    }

    public static void drawImage(DrawingScope scope, PathHolder painter, FocusUtils brush, float alpha, PaintStyleVariant colorFilter, int maxRetentionSpacePx) {
        // Bits 4, 8 and 32 reset alpha to 1.0, the style to the shared instance and the mode to 3.
        float alpha2 = (maxRetentionSpacePx & 4) != 0 ? 1.0F : alpha;
        PaintStyle drawScope = (maxRetentionSpacePx & 8) != 0 ? SharedInstance.INSTANCE : colorFilter;
        int mode = (maxRetentionSpacePx & 32) != 0 ? 3 : 0;
        scope.drawContent(painter, brush, alpha2, drawScope, mode);
    }

    Value getDrawContext();

    void drawPath(PathHolder painter, long brush, PaintStyle drawStyle);

    default long getSizeCompact() {
        // The compact size is the draw context's size passed through ImageUtils.halveScale.
        return ImageUtils.halveScale(this.getDrawContext().getSize());
    }

    default long getSizeLong() {
        return this.getDrawContext().getSize();
    }

    LayoutDirection getLayoutDirection();

    void drawRect(long topLeft, long bounds, long spaceNeeded, PaintStyle drawScope, int alpha);

    void drawRoundRect(ShapeBrush brush, long topLeft, long bounds, long spaceNeeded, float alpha, ShapeStyle style, int mode);

    void drawContent(PathHolder painter, FocusUtils brush, float alpha, PaintStyle drawScope, int alpha2);

    void drawArc(long maxAdvance, long spaceNeeded, long offset, float weight);
}
