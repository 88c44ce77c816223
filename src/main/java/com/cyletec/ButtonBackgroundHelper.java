/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, and its mask is a separate opaque shape. The
 * public fields hold the configuration (shape, tint, stroke, ripple colour, insets, elevation),
 * and rebuildBackground turns them into fresh drawables and installs them on the button. getLayer
 * digs the two shape layers back out of that tree, and updateShapeAppearance and updateColors use
 * it to change them in place. rebuildBackground must run first: until rippleDrawable is set,
 * getLayer returns null and both update methods leave the layers untouched.
 */
package com.cyletec;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearanceModel;
    public ShapeAppearanceValue shapeAppearance;
    public int topInset;
    public int bottomInset;
    public int rightInset;
    public int leftInset;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public CallbackDispatcher2 shapeStrokeTheme;
    public int cornerRadius;
    /**
     * When true, the under-layer's stroke takes the theme's colorSurface; when false, that stroke
     * gets colour 0 and is fully transparent.
     */
    public boolean hasSurfaceColor = false;
    public MaterialShapeDrawable maskLayer;
    public int elevation;
    /**
     * Once this is true, updateInsets stops rebuilding, so new insets only reach the drawable on
     * the next rebuildBackground call.
     */
    public boolean hasLaidOut = false;
    public boolean styleOverridden = false;
    /**
     * Root of the installed background, and null until rebuildBackground runs; getLayer expects
     * exactly the tree built there.
     */
    public RippleDrawable rippleDrawable;
    public boolean checked;
    public boolean enabledFlag = true;
    public ShapeAppearanceOverlay shapeAppearanceOverlay;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Returns one of the two shape layers inside rippleDrawable. Passing true gives index 0, the
     * transparent under-layer with the surface stroke; passing false gives index 1, the tinted
     * main layer. The casts rely on ripple layer 0 being an InsetDrawable wrapping a
     * LayerDrawable, as rebuildBackground builds it; any other shape of tree throws
     * ClassCastException.
     */
    public final MaterialShapeDrawable getLayer(boolean z) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    /**
     * Sets new top and bottom insets and shifts the button's padding by the same amounts, so
     * padding minus inset stays constant. Example: paddingTop 20 with topInset 4, then
     * updateInsets(6, …), gives paddingTop 20 + 6 − 4 = 22. The old padding and insets are read
     * before the fields are overwritten because the delta needs both.
     */
    public final void updateInsets(int i, int i2) {
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int i3 = this.topInset;
        int i4 = this.bottomInset;
        this.bottomInset = i2;
        this.topInset = i;
        // After layout, the existing InsetDrawable keeps its old insets and only the padding
        // changes here.
        if (!this.hasLaidOut) {
            rebuildBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public final void rebuildBackground() {
        // The main layer gets the base shape, then the optional appearance and overlay, the stroke
        // theme and context, and finally the configured tint and stroke.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearanceValue shapeAppearanceValue = this.shapeAppearance;
        if (shapeAppearanceValue != null) {
            materialShapeDrawable.applyShapeAppearance(shapeAppearanceValue);
        }
        ShapeAppearanceOverlay shapeAppearanceOverlay = this.shapeAppearanceOverlay;
        if (shapeAppearanceOverlay != null) {
            materialShapeDrawable.applyShapeAppearanceOverlay(shapeAppearanceOverlay);
        }
        CallbackDispatcher2 callbackDispatcher2 = this.shapeStrokeTheme;
        if (callbackDispatcher2 != null) {
            materialShapeDrawable.strokeTheme = callbackDispatcher2;
        }
        MaterialButton materialButton = this.button;
        materialShapeDrawable.applyContext(materialButton.getContext());
        materialShapeDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            materialShapeDrawable.setTintMode(mode);
        }
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        // The stroke width is written straight into the drawable state, so invalidateSelf is
        // needed for it to be redrawn.
        materialShapeDrawable.drawableState.strokeWidth = f;
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.setStrokeColor(colorStateList);
        // The under-layer has the same shape but tint 0, a transparent fill, so only its stroke
        // shows: colorSurface or transparent.
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearanceValue shapeAppearanceValue2 = this.shapeAppearance;
        if (shapeAppearanceValue2 != null) {
            materialShapeDrawable2.applyShapeAppearance(shapeAppearanceValue2);
        }
        ShapeAppearanceOverlay shapeAppearanceOverlay2 = this.shapeAppearanceOverlay;
        if (shapeAppearanceOverlay2 != null) {
            materialShapeDrawable2.applyShapeAppearanceOverlay(shapeAppearanceOverlay2);
        }
        materialShapeDrawable2.setTint(0);
        float f2 = this.strokeWidth;
        int g = this.hasSurfaceColor ? CommonUtils5.resolveColor(materialButton, AttrResources.colorSurface) : 0;
        materialShapeDrawable2.drawableState.strokeWidth = f2;
        materialShapeDrawable2.invalidateSelf();
        materialShapeDrawable2.setStrokeColor(ColorStateList.valueOf(g));
        // This is the ripple mask. It has the same shape with tint -1, which sets every colour
        // channel to full, so the ripple stays inside the opaque shape.
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        this.maskLayer = materialShapeDrawable3;
        ShapeAppearanceValue shapeAppearanceValue3 = this.shapeAppearance;
        if (shapeAppearanceValue3 != null) {
            materialShapeDrawable3.applyShapeAppearance(shapeAppearanceValue3);
        }
        ShapeAppearanceOverlay shapeAppearanceOverlay3 = this.shapeAppearanceOverlay;
        if (shapeAppearanceOverlay3 != null) {
            this.maskLayer.applyShapeAppearanceOverlay(shapeAppearanceOverlay3);
        }
        this.maskLayer.setTint(-1);
        ColorStateList h = ViewStateUtils.convertRippleColor(this.rippleColor);
        // LayerDrawable draws in array order, so the surface-stroke layer sits beneath the main
        // layer. The indices 0 and 1 used by getLayer depend on this order.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable});
        int i = this.leftInset;
        int i2 = this.topInset;
        int i3 = this.rightInset;
        int i4 = this.bottomInset;
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) layerDrawable, i, i2, i3, i4);
        MaterialShapeDrawable materialShapeDrawable4 = this.maskLayer;
        this.rippleDrawable = new RippleDrawable(h, insetDrawable, materialShapeDrawable4);
        materialButton.setInternalBackground(this.rippleDrawable);
        // The new main layer takes the stored elevation and the button's current drawable state,
        // so it matches the pressed or enabled look at once.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setElevation(this.elevation);
            layer.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Pushes the current shape settings into the installed drawables without rebuilding them. Each
     * shape layer takes shapeAppearance when it is set, or otherwise gets the base model again,
     * and then the overlay on top when one is present.
     */
    public final void updateShapeAppearance() {
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            ShapeAppearanceValue shapeAppearanceValue = this.shapeAppearance;
            if (shapeAppearanceValue != null) {
                layer.applyShapeAppearance(shapeAppearanceValue);
            } else {
                layer.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            ShapeAppearanceOverlay shapeAppearanceOverlay = this.shapeAppearanceOverlay;
            if (shapeAppearanceOverlay != null) {
                layer.applyShapeAppearanceOverlay(shapeAppearanceOverlay);
            }
        }
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer2 != null) {
            ShapeAppearanceValue shapeAppearanceValue2 = this.shapeAppearance;
            if (shapeAppearanceValue2 != null) {
                layer2.applyShapeAppearance(shapeAppearanceValue2);
            } else {
                layer2.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            ShapeAppearanceOverlay shapeAppearanceOverlay2 = this.shapeAppearanceOverlay;
            if (shapeAppearanceOverlay2 != null) {
                layer2.applyShapeAppearanceOverlay(shapeAppearanceOverlay2);
            }
        }
        LayerDrawable layerDrawable = this.rippleDrawable;
        ShapeableDrawable shapeableDrawable = null;
        // The ripple's mask is read from index 1, or from index 2 when more than two layers exist.
        // It gets the base model and, if it is a MaterialShapeDrawable, the appearance and overlay
        // as well.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                shapeableDrawable = (ShapeableDrawable) this.rippleDrawable.getDrawable(2);
            } else {
                shapeableDrawable = (ShapeableDrawable) this.rippleDrawable.getDrawable(1);
            }
        }
        if (shapeableDrawable != null) {
            shapeableDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
            if (shapeableDrawable instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) shapeableDrawable;
                ShapeAppearanceValue shapeAppearanceValue3 = this.shapeAppearance;
                if (shapeAppearanceValue3 != null) {
                    materialShapeDrawable.applyShapeAppearance(shapeAppearanceValue3);
                }
                ShapeAppearanceOverlay shapeAppearanceOverlay3 = this.shapeAppearanceOverlay;
                if (shapeAppearanceOverlay3 != null) {
                    materialShapeDrawable.applyShapeAppearanceOverlay(shapeAppearanceOverlay3);
                }
            }
        }
    }

    /**
     * Reapplies the stroke width and colours to both layers in place. The under-layer is only
     * updated when the main layer exists, because its update is nested inside that check.
     */
    public final void updateColors() {
        int i;
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            layer.drawableState.strokeWidth = f;
            layer.invalidateSelf();
            layer.setStrokeColor(colorStateList);
            if (layer2 != null) {
                float f2 = this.strokeWidth;
                MaterialButton materialButton = this.button;
                if (this.hasSurfaceColor) {
                    i = CommonUtils5.resolveColor(materialButton, AttrResources.colorSurface);
                } else {
                    i = 0;
                }
                layer2.drawableState.strokeWidth = f2;
                layer2.invalidateSelf();
                layer2.setStrokeColor(ColorStateList.valueOf(i));
            }
        }
    }
}
