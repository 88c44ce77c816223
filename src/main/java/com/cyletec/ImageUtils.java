/*
 * Stateless helpers for image work. One scores runs of equal values in a byte grid, and one
 * renders a Drawable into a Bitmap sized through ScaleCalculator. The rest do small numeric
 * conversions on packed floats and on indices. Nothing is shared between them, so call order does
 * not matter.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.math.MathKt;

public abstract class ImageUtils {
    public static final DispatchFunction2 DEFAULT_OPTIONS = new DispatchFunction2((byte) 0, 22);

    // Sums a penalty of (length - 2) for every run of five or more equal cells in rows or columns.
    public static int countRunPenalty(ByteGrid grid, boolean horizontal) {
        int outerLimit;
        int innerLimit;
        int runPenalty;
        int width = grid.width;
        int height = grid.height;
        // horizontal makes rows the outer loop, otherwise columns; cells are indexed [row][column]
        // either way.
        if (horizontal) {
            outerLimit = height;
        } else {
            outerLimit = width;
        }
        if (horizontal) {
            innerLimit = width;
        } else {
            innerLimit = height;
        }
        byte[][] cells = (byte[][]) grid.cells;
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // runLength starts at 0, so a first cell equal to the -1 starting marker still counts
            // as a run of 1. Example: the row 3,3,3,3,3,3,7 closes a run of 6 when 7 arrives and
            // adds 4.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte current = horizontal ? cells[i][j] : cells[j][i];
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        runPenalty = runLength - 2;
                    } else {
                        runPenalty = 0;
                    }
                    penalty += runPenalty;
                    previous = current;
                    runLength = 1;
                }
            }
            // A run that reaches the end of the line never meets a differing cell, so it is scored
            // here.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, FrameContext frameContext, FillMode fillMode, FrameContext frameContext2, boolean allowInexactSize) {
        Drawable mutate;
        Bitmap.Config targetConfig;
        if ((drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The existing bitmap is reused only when its config already matches the target, with
            // null or HARDWARE treated as ARGB_8888, and when either inexact size is allowed or
            // the computed scale is exactly 1.0.
            if (bitmap.getConfig() == ((config == null || config == Bitmap.Config.HARDWARE) ? Bitmap.Config.ARGB_8888 : config)) {
                if (allowInexactSize) {
                    return bitmap;
                }
                long scaleBits = ScaleCalculator.scaleBits(bitmap.getWidth(), bitmap.getHeight(), frameContext, fillMode, frameContext2);
                // The packed long carries two ints; its upper 32 bits and lower 32 bits are passed
                // as separate arguments.
                if (ScaleCalculator.scaleFactor(bitmap.getWidth(), bitmap.getHeight(), (int) (scaleBits >> 32), (int) (scaleBits & 4294967295L), fillMode, frameContext2) == 1.0d) {
                    return bitmap;
                }
            }
        }
        mutate = drawable.mutate();
        int width = DrawableDims.width(mutate);
        // A non-positive size falls back to 512; e.g. a drawable reporting 0 by 0 with a scale of
        // 0.5 yields a 256 by 256 bitmap.
        if (width <= 0) {
            width = 512;
        }
        int height = DrawableDims.height(mutate);
        if (height <= 0) {
            height = 512;
        }
        long scaleBits2 = ScaleCalculator.scaleBits(width, height, frameContext, fillMode, frameContext2);
        double scaleFactor = ScaleCalculator.scaleFactor(width, height, (int) (scaleBits2 >> 32), (int) (scaleBits2 & 4294967295L), fillMode, frameContext2);
        int scaledWidth = MathKt.roundToInt(((double) width) * scaleFactor);
        int scaledHeight = MathKt.roundToInt(scaleFactor * ((double) height));
        Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
        // Canvas cannot draw into a HARDWARE bitmap, so that config falls back to ARGB_8888 just
        // like a null one.
        if (config != null && config != Bitmap.Config.HARDWARE) {
            targetConfig = config;
        } else {
            targetConfig = defaultConfig;
        }
        Bitmap createBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, targetConfig);
        // The original bounds are saved and restored after drawing, so the caller's drawable keeps
        // its layout.
        Rect bounds = mutate.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        mutate.setBounds(0, 0, scaledWidth, scaledHeight);
        mutate.draw(new Canvas(createBitmap));
        mutate.setBounds(left, top, right, bottom);
        return createBitmap;
    }

    public static final long halveScale(long packed) {
        // The upper 32 bits hold one float and the lower 32 bits the other; e.g. 4.0 and 3.0
        // become 2.0 and 1.5.
        float fx = Float.intBitsToFloat((int)(packed >> 32)) / 2f;
        float fy = Float.intBitsToFloat((int)(packed & 4294967295L)) / 2f;
        long halfWidthBits = (long) Float.floatToRawIntBits(fx);
        // Masking the low half stops a negative float's sign-extended bits from overwriting the
        // upper half.
        return (halfWidthBits << 32) | ((long) Float.floatToRawIntBits(fy) & 4294967295L);
    }

    public static int plusOneOrZero(int index) {
        // Indices 0 to 13 map to index + 1; 14 and any other value, negatives included, map to 0.
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
            default:
                return 0;
        }
    }
}
