/*
 * Gives a view rounded or custom-shaped clipping through default methods that work on state stored
 * by the implementing view. Radii come from attributes or from setCornerRadii. Once the view has a
 * size, updateBounds rebuilds the clip path from the bounds, radii and path operations and copies
 * the shape into the outline path; outside edit mode it then inverts the clip path. drawClipped
 * either erases pixels outside the shape in an offscreen layer when anti-aliased or clips the
 * canvas to the outline path, and draws the stroke. getElevationProvider exposes the shape for
 * shadows.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public interface RoundedClipDelegate {
   List getPathOperations();
   void setPathOperations(List pathOperations);

   void setRadii(float[] radii);

   float[] getRadii();

   boolean getAntiAliased();

   void setAntiAliased(boolean antiAliased);

   ColorStateList getStrokeColorStateList();

   void setStrokeColorStateList(ColorStateList strokeColorStateList);

   Paint getStrokePaint();

   void setStrokePaint(Paint strokePaint);

   float getStrokeWidth();

   void setStrokeWidth(float strokeWidth);

   RectF getViewBounds();

   void setViewBounds(RectF viewBounds);

   RectF getPathOperationBounds();

   void setPathOperationBounds(RectF pathOperationBounds);

   View getView();

   Path getOutlinePath();

   Path getClipPath();

   Paint getPaint();

   default float[] setCornerRadii(float radius, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // If all four corners are zero, one uniform radius is used, or null (no rounding) when
        // that radius is zero too. Any non-zero corner switches to per-corner mode, where radius
        // is ignored and unset corners stay square. Values come in x,y pairs ordered top-left,
        // top-right, bottom-right, bottom-left, as Path.addRoundRect expects; radius 16 with no
        // corners gives eight 16s.
        float[] radii = topLeft == 0.0F && topRight == 0.0F && bottomRight == 0.0F && bottomLeft == 0.0F
                ? (radius == 0.0F ? null : new float[]{radius, radius, radius, radius, radius, radius, radius, radius})
                : new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        setRadii(radii);
        // Before layout the size is zero, so the path waits for a later updateBounds call.
        if (getView().getWidth() != 0 && getView().getHeight() != 0) {
            updateBounds(getView().getWidth(), getView().getHeight(), getView().isInEditMode());
            getView().invalidate();
        }
        return getRadii();
    }

   default void setPathOperationsAndUpdate(List list) {
      this.setPathOperations(list);
      // Empty bounds mean the view has no size yet, so the rebuild is left to updateBounds.
      if (!getViewBounds().isEmpty()) {
         this.updateClipPath(false);
      }

   }

   default void updateBounds(int w, int h, boolean isInEditMode) {
      this.setViewBounds(new RectF(0.0F, 0.0F, (float)w, (float)h));
      this.setPathOperationBounds(new RectF(0.0F, 0.0F, (float)w, (float)h));
      // With neither radii nor path operations, the clip path is left alone and drawClipped draws
      // unclipped.
      if (getRadii() != null || !this.getPathOperations().isEmpty()) {
         this.updateClipPath(isInEditMode);
      }

   }

   default void setStrokeColor(int strokeColor) {
        setStrokeColorStateList(ColorStateList.valueOf(strokeColor));
        updateStrokePaint(getView().getContext());
        getView().invalidate();
    }

   default boolean readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attrArray = context.getTheme().obtainStyledAttributes(attrs,
                AttrIds.RoundCorners,
                defStyleAttr,
                defStyleRes);
        setAntiAliased(attrArray.getBoolean(AttrIds.RoundCorners_antiAliased,
                getAntiAliased()));
        setStrokeColorStateList(attrArray.getColorStateList(AttrIds.RoundCorners_android_strokeColor));
        setStrokeWidth(attrArray.getDimension(AttrIds.RoundCorners_strokeWidth, getStrokeWidth()));
        // This default applies when android:radius is absent, so rounding happens even when no
        // radius attribute is set.
        float defaultRadius = context.getResources().getDimension(DimensionRes.dp16);
        Integer[] radiusIds = new Integer[]{
                AttrIds.RoundCorners_android_radius,
                AttrIds.RoundCorners_android_topLeftRadius,
                AttrIds.RoundCorners_android_topRightRadius,
                AttrIds.RoundCorners_android_bottomRightRadius,
                AttrIds.RoundCorners_android_bottomLeftRadius
        };
        List radiusIdsList = ArrayConversions.toList(radiusIds);
        // True when any radius attribute is set explicitly
        boolean hasCurves = false;
        if (!radiusIdsList.isEmpty()) {
            Iterator iterator = radiusIdsList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                int attrId = ((Number) iterator.next()).intValue();
                if (attrArray.hasValue(attrId)) {
                    hasCurves = true;
                    break;
                }
            }
        }
        float[] radii = setCornerRadii(
                attrArray.getDimension(AttrIds.RoundCorners_android_radius, defaultRadius),
                attrArray.getDimension(AttrIds.RoundCorners_android_topLeftRadius, 0.0F),
                attrArray.getDimension(AttrIds.RoundCorners_android_topRightRadius, 0.0F),
                attrArray.getDimension(AttrIds.RoundCorners_android_bottomRightRadius, 0.0F),
                attrArray.getDimension(AttrIds.RoundCorners_android_bottomLeftRadius, 0.0F));
        setRadii(radii);
        // The TypedArray is recycled only after every attribute has been read.
        attrArray.recycle();
        // True only when a radius attribute was given explicitly, though the default radius is
        // applied either way.
        return hasCurves;
    }

   default void updateStrokeColorState() {
        ColorStateList colorStateList = getStrokeColorStateList();
        // Only recolors an existing stroke paint; without a color list or paint nothing changes,
        // but the view is still invalidated.
        if (colorStateList != null) {
            Paint strokePaint = getStrokePaint();
            if (strokePaint != null) {
                int[] drawableState = getView().getDrawableState();
                strokePaint.setColor(colorStateList.getColorForState(drawableState,
                        colorStateList.getDefaultColor()));
            }
        }
        getView().invalidate();
    }

   default void updateStrokePaint(Context context) {
        Paint strokePaint = null;
        ColorStateList colorStateList = getStrokeColorStateList();
        if (colorStateList != null) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            strokePaint = new Paint(1);
            int[] drawableState = getView().getDrawableState();
            strokePaint.setColor(colorStateList.getColorForState(drawableState,
                    colorStateList.getDefaultColor()));
            // The stroke is centred on the outline and its outer half is removed by the clip, so
            // doubling the width leaves strokeWidth visible inside the shape.
            strokePaint.setStrokeWidth(getStrokeWidth() * 2.0F);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        // A null color list clears the stroke paint, so no stroke is drawn.
        setStrokePaint(strokePaint);
        // ViewGroups skip their own drawing by default; turning that off lets the stroke appear.
        if (getStrokePaint() != null && this instanceof ViewGroup) {
            View view = (View) this;
            view.setWillNotDraw(false);
        }
    }

   default void drawClipped(Canvas canvas, boolean drawStroke, Function0 draw) {
        // With no rounding and no path operations, the content is drawn unchanged.
        if (getRadii() == null && getPathOperations().isEmpty()) {
            draw.invoke();
            return;
        }
        if (getAntiAliased()) {
            // Anti-aliased mode draws into an offscreen layer, then draws the inverted clip path
            // with getPaint(). With a DST_OUT paint like createClearPaint's, this erases
            // everything outside the shape with smooth edges before the layer is composited back.
            int save = canvas.saveLayer(getViewBounds(), null);
            draw.invoke();
            Paint strokePaint = getStrokePaint();
            if (strokePaint != null && drawStroke) {
                Path outlinePath = getOutlinePath();
                canvas.drawPath(outlinePath, strokePaint);
            }
            Path clipPath = getClipPath();
            canvas.drawPath(clipPath, getPaint());
            canvas.restoreToCount(save);
            return;
        } else {
            // Otherwise the canvas is hard-clipped to the outline path, and the finally block
            // restores the canvas even if draw throws.
            int save = canvas.save();
            try {
                Path outlinePath = getOutlinePath();
                canvas.clipPath(outlinePath);
                draw.invoke();
                Paint strokePaint = getStrokePaint();
                if (strokePaint != null && drawStroke) {
                    Path outlinePath2 = getOutlinePath();
                    canvas.drawPath(outlinePath2, strokePaint);
                }
            } finally {
                canvas.restoreToCount(save);
            }
        }
    }

   default void updateClipPath(boolean isInEditMode) {
      // The clip path is rebuilt from scratch each time.
      this.getClipPath().reset();

      float[] r = this.getRadii();
      if (r != null) {
         this.getClipPath().addRoundRect(this.getViewBounds(), r, Path.Direction.CCW);
      } else {
         this.getClipPath().addRect(this.getViewBounds(), Path.Direction.CCW);
      }

      Iterator iterator = this.getPathOperations().iterator();

      while(iterator.hasNext()) {
         PathOutliner operation = (PathOutliner)iterator.next();
         // Each path operation reshapes the clip path within the path-operation bounds, after the
         // base rounded or plain rectangle has been added.
         operation.outlinePath(this.getClipPath(), this.getPathOperationBounds());
      }

      // The outline path copies the shape before inversion, so strokes and outlines follow the
      // shape itself.
      this.getOutlinePath().reset();
      this.getOutlinePath().addPath(this.getClipPath());
      // Edit mode turns anti-aliasing off and skips inversion, so drawing clips the canvas to the
      // outline path.
      if (isInEditMode) {
         this.setAntiAliased(false);
      } else {
         // Invert the clip path so it covers everything outside the shape
         RectF outerRect = new RectF(this.getViewBounds());
         // Growing the rectangle by one pixel on each side keeps edge pixels inside the inverted
         // region.
         outerRect.inset(-1.0F, -1.0F);
         Path outerPath = new Path();
         outerPath.addRect(outerRect, Path.Direction.CW);
         // REVERSE_DIFFERENCE leaves the outer rectangle minus the shape.
         this.getClipPath().op(outerPath, Path.Op.REVERSE_DIFFERENCE);
      }

   }

   default ViewOutlineProvider getElevationProvider() {
      // Before Android R, a view with path operations gets no provider when elevated. Otherwise it
      // gets a rounded-rectangle path over the path-operation bounds, or no path when there are no
      // radii, instead of the full shape.
      if (!this.getPathOperations().isEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
         if (this.getView().getElevation() > (float)0) {
            return null;
         } else {
            Path path = null;
            float[] r = this.getRadii();
            if (r != null) {
               path = new Path();
               path.addRoundRect(this.getPathOperationBounds(), r, Path.Direction.CCW);
            }

            return new PathOutlineProvider(path, this.getPathOperationBounds());
         }
      } else {
         // From R on, or without path operations, the full outline path is used, or just the view
         // bounds when there is no rounding.
         return this.getRadii() == null && this.getPathOperations().isEmpty() ? new PathOutlineProvider(null, this.getViewBounds()) : new PathOutlineProvider(this.getOutlinePath(), this.getViewBounds());
      }
   }

   // Bits 2..16 of mask mark the corner radii that fall back to zero
   static float[] radiiWithDefaults(RoundedClipDelegate delegate, float radius, float topLeft, float topRight, float bottomRight, float bottomLeft, int mask) {
      // For example, mask 6 zeroes top-left and top-right. Bit 1 is not read, so radius always
      // passes through, and zeroing all four corners makes setCornerRadii fall back to the uniform
      // radius.
      return delegate.setCornerRadii(radius, (mask & 2) != 0 ? 0.0F : topLeft, (mask & 4) != 0 ? 0.0F : topRight, (mask & 8) != 0 ? 0.0F : bottomRight, (mask & 16) != 0 ? 0.0F : bottomLeft);
   }

   static Paint createClearPaint(Context context) {
      Paint paint = new Paint(1);
      // DST_OUT uses only the source alpha, so the opaque white color fully clears every area
      // drawn with this paint.
      paint.setColor(context.getColor(android.R.color.white));
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      return paint;
   }
}
